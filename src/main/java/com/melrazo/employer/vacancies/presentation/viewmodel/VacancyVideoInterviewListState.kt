/*
 * Represents the loading, success and error states of a company-script list, and derives which of
 * progress, empty view or list is visible from the current state.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.company_script.CompanyScriptModel

sealed class VacancyVideoInterviewListState {

    open val items = emptyList<CompanyScriptModel>()

    open val selectedItem: CompanyScriptModel? = null

    val isProgressVisible
        get() = this == Loading

    /**
     * An error shows the empty view, just as a successful load with no items does.
     */
    val isEmptyVisible
        get() = this is Error || (this is Success && items.isEmpty())

    val isListVisible
        get() = this is Success && items.isNotEmpty()

    data object Loading : VacancyVideoInterviewListState()

    /**
     * selectedItem defaults to null when no script is chosen.
     */
    data class Success(override val items: List<CompanyScriptModel>, override val selectedItem: CompanyScriptModel? = null) : VacancyVideoInterviewListState()

    data class Error(val throwable: Throwable) : VacancyVideoInterviewListState()
}
