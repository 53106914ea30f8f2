/*
 * Maps each filter screen mode to fixed visibility flags, every flag hidden unless a mode turns it
 * on.
 */
package com.melrazo.services.presentation.viewmodel

sealed class EducationalProgramsFilterState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isButtonVisible: Boolean = false
){
    data object ShowProgress: EducationalProgramsFilterState(isProgressVisible = true)
    /**
     * The button is visible only together with the list.
     */
    data object ShowList : EducationalProgramsFilterState(isListVisible = true, isButtonVisible = true)
}
