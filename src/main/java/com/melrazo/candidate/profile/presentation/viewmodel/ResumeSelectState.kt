/*
 * Three mutually exclusive states for the resume selection screen. Each one switches on exactly
 * one visibility flag, and the other two keep their default of false.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

sealed class ResumeSelectState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyVisible: Boolean = false
) {

    data object ShowProgress : ResumeSelectState(
        isProgressVisible = true
    )

    data object ShowList : ResumeSelectState(
        isListVisible = true
    )

    data object ShowEmpty : ResumeSelectState(
        isEmptyVisible = true
    )
}
