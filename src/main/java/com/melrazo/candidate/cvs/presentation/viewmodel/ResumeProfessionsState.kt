/*
 * Screen states for a resume professions list: each variant passes fixed flags to the base
 * constructor saying which of the progress indicator, list, empty placeholder and reset button are
 * shown, so a consumer can read the flags without checking the subtype and checks the subtype only
 * for extra data.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

sealed class ResumeProfessionsState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyVisible: Boolean = false,
    open val isResetButtonVisible: Boolean = false
) {
    data object ShowProgress : ResumeProfessionsState(
        isProgressVisible = true,
        isListVisible = false,
        isEmptyVisible = false,
        isResetButtonVisible = false
    )

    data object ShowSearchInput : ResumeProfessionsState(
        isProgressVisible = false,
        isListVisible = true,
        isEmptyVisible = false,
        isResetButtonVisible = false
    )

    /**
     * Carries the same flags as ShowSearchInput, so the two differ only by their type.
     */
    data object HideSearchInput : ResumeProfessionsState(
        isProgressVisible = false,
        isListVisible = true,
        isEmptyVisible = false,
        isResetButtonVisible = false
    )

    /**
     * Only this variant sets the reset button from a caller-supplied value.
     */
    data class ShowList(
        override val isResetButtonVisible: Boolean,
        val isAddButtonVisible: Boolean,
    ) : ResumeProfessionsState(
        isProgressVisible = false,
        isListVisible = true,
        isEmptyVisible = false,
        isResetButtonVisible = isResetButtonVisible,
    )

    data class ShowEmpty(
        val title: String,
        val buttonTitle: String,
    ) : ResumeProfessionsState(
        isProgressVisible = false,
        isListVisible = false,
        isEmptyVisible = true,
        isResetButtonVisible = false,
    )

    /**
     * All four flags are false.
     */
    data class ShowError(
        val throwable: Throwable
    ) : ResumeProfessionsState(
        isProgressVisible = false,
        isListVisible = false,
        isEmptyVisible = false,
        isResetButtonVisible = false,
    )
}
