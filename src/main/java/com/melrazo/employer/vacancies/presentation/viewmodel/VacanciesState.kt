/*
 * Describes the vacancies screen's possible states as flat visibility flags and texts held by the
 * base class, so a view can bind the same properties whatever the subtype is. Each subclass only
 * chooses which flags to switch on and which texts or handler to pass up.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.VacancyModel

sealed class VacanciesState(
    val isEmptyVisible: Boolean = false,
    val emptyTitle: String? = null,
    val emptyDescription: String? = null,
    val isEmptyButtonVisible: Boolean = false,
    val onEmptyButtonClick: () -> Unit = {},
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    open val items: List<VacancyModel> = emptyList(),
) {

    // Overriding items puts the list in this data class's constructor, so equality and copy
    // include it.
    data class ShowList(
        override val items: List<VacancyModel>
    ) : VacanciesState(isListVisible = true, items = items)

    data class ShowEmpty(
        val title: String,
        val description: String,
        val onButtonClick: () -> Unit
    ) : VacanciesState(
        isEmptyVisible = true,
        emptyTitle = title,
        emptyDescription = description,
        isEmptyButtonVisible = true,
        onEmptyButtonClick = onButtonClick
    )

    // Sets the same empty-area flags as ShowEmpty but keeps the button hidden, and leaves the
    // default no-op click handler in place.
    data class ManagerIsReadonly(
        val title: String,
        val description: String,
    ) : VacanciesState(
        isEmptyVisible = true,
        emptyTitle = title,
        emptyDescription = description,
        isEmptyButtonVisible = false,
    )

    // Only the progress flag is set, so the list and empty area stay hidden and items stays empty.
    data object ShowProgress : VacanciesState(
        isProgressVisible = true
    )

}
