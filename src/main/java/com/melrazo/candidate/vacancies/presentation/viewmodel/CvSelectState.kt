/*
 * Describes the CV picker screen as Loading, Success or Error, with every visibility flag worked
 * out in the constructor so the view can bind fields directly. Success and Error use the same
 * rules and differ only by the throwable; Loading shows just the progress indicator and keeps an
 * empty list.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.cv.CvModel

sealed class CvSelectState(
    open val items: List<CvModel> = listOf(),

    val isProgressVisible: Boolean = false,
    val isRecyclerVisible: Boolean = false,
    val isAttachButtonVisible: Boolean = false,
    val isSwipeRefreshVisible: Boolean = false,
    open val isEmptyVisible: Boolean = false,

    open val throwable: Throwable? = null,
) {
    data class Success(
        override val items: List<CvModel>,
        override val isEmptyVisible: Boolean = items.isEmpty()
    ) : CvSelectState(
        items = items,

        isEmptyVisible = isEmptyVisible,

        isRecyclerVisible = isEmptyVisible.not(),
        isAttachButtonVisible = isEmptyVisible.not() && items.any { it.selected },
        isSwipeRefreshVisible = true,
    )

    data class Error(
        override val items: List<CvModel>,
        override val throwable: Throwable,
        override val isEmptyVisible: Boolean = items.isEmpty()
    ) : CvSelectState(
        items = items,

        isEmptyVisible = isEmptyVisible,

        isRecyclerVisible = isEmptyVisible.not(),
        isAttachButtonVisible = isEmptyVisible.not() && items.any { it.selected },
        isSwipeRefreshVisible = true,

        throwable = throwable,
    )

    data object Loading : CvSelectState(
        isProgressVisible = true
    )
}
