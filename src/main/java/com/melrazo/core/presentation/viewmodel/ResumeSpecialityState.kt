/*
 * Models the speciality screen's mutually exclusive UI states as a sealed hierarchy: each subclass
 * turns on only the visibility flags it passes to the base constructor, and every other flag stays
 * false.
 */
package com.melrazo.core.presentation.viewmodel

sealed class ResumeSpecialityState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyVisible: Boolean = false,
    private val resetButtonVisible: Boolean = false
) {
    open val isResetButtonVisible: Boolean get() = resetButtonVisible

    data object ShowProgress : ResumeSpecialityState(isProgressVisible = true)

    /**
     * Overrides the base getter and also forwards the same value, so the reset flag reads the same
     * through either type.
     */
    data class ShowList(
        override val isResetButtonVisible: Boolean,
        val isAddButtonVisible: Boolean
    ) : ResumeSpecialityState(isListVisible = true, resetButtonVisible = isResetButtonVisible)

    data class ShowError(val throwable: Throwable) : ResumeSpecialityState()

    data object ShowSearchInput : ResumeSpecialityState(isListVisible = true)

    data object HideSearchInput : ResumeSpecialityState(isListVisible = true)

    data class ShowEmpty(val title: String, val buttonTitle: String) : ResumeSpecialityState(isEmptyVisible = true)
}
