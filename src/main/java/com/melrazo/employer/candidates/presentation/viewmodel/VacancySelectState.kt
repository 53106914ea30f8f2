/*
 * Describes what the vacancy picker shows in each phase, with each flag derived from the item
 * list. Loading shows only progress. Success and Error both keep the list and swipe refresh, and
 * Error also carries the failure.
 */
package com.melrazo.employer.candidates.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.VacancyModel

sealed class VacancySelectState(
    open val items: List<VacancyModel> = emptyList(),
    val isProgressVisible: Boolean = false,
    val isRecyclerVisible: Boolean = false,
    val isAttachButtonVisible: Boolean = false,
    val isSwipeRefreshVisible: Boolean = false,
    open val isEmptyVisible: Boolean = false,
    open val throwable: Throwable? = null
) {
    data object Loading : VacancySelectState(isProgressVisible = true)

    /**
     * The attach button needs a non-empty list with at least one selected vacancy; for example,
     * two items with none selected shows the list but hides the button.
     */
    data class Success(
        override val items: List<VacancyModel>,
        override val isEmptyVisible: Boolean = items.isEmpty()
    ) : VacancySelectState(
        items = items,
        isRecyclerVisible = isEmptyVisible.not(),
        isAttachButtonVisible = isEmptyVisible.not() && items.any { it.selected },
        isSwipeRefreshVisible = true,
        isEmptyVisible = isEmptyVisible
    )

    data class Error(
        override val items: List<VacancyModel>,
        override val throwable: Throwable,
        override val isEmptyVisible: Boolean = items.isEmpty()
    ) : VacancySelectState(
        items = items,
        isRecyclerVisible = isEmptyVisible.not(),
        isAttachButtonVisible = isEmptyVisible.not() && items.any { it.selected },
        isSwipeRefreshVisible = true,
        isEmptyVisible = isEmptyVisible,
        throwable = throwable
    )
}
