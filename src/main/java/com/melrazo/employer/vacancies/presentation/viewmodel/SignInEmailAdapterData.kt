/*
 * Data class that wraps a list of untyped items.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

data class SignInEmailAdapterData(
    val items: List<Any>
)
