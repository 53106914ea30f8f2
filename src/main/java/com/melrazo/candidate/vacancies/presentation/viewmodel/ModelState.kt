/*
 * Holds a title and subtitle pair for display.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

data class ModelState(
    val title: String,
    val subtitle: String,
)
