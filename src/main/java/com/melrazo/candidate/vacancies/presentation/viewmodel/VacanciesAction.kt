/*
 * Lists the actions the vacancies screen can ask its view to perform.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel

sealed interface VacanciesAction {
    /**
     * Carries the search filter whose auto-search options should be shown.
     */
    data class ShowVacanciesAutoSearchOptions(val model: VacancyAutoSearchFilterModel) : VacanciesAction
}
