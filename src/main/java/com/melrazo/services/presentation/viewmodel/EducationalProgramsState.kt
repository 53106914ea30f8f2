/*
 * Models the programs screen as exactly one of three modes, each turning on a single visibility
 * flag while the others stay false.
 */
package com.melrazo.services.presentation.viewmodel

sealed class EducationalProgramsState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyVisible: Boolean = false
){
    data object ShowProgress: EducationalProgramsState(isProgressVisible = true)
    data object ShowList : EducationalProgramsState(isListVisible = true)
    /**
     * Only the empty placeholder is visible in this mode.
     */
    data object ShowEmpty : EducationalProgramsState(isEmptyVisible = true)

}
