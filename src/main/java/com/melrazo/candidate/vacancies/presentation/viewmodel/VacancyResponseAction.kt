/*
 * Lists the actions the vacancy response screen can ask its view to perform.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

sealed interface VacancyResponseAction {
    /**
     * Carries the error text to show under the response message field.
     */
    data class ShowMessageError(val error: String) : VacancyResponseAction
}
