/*
 * Defines the skills screen states, each fixing through the base flags which of the progress, list
 * or empty areas is visible, with every flag defaulting to false.
 */
package com.melrazo.core.presentation.viewmodel

sealed class SkillsState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyVisible: Boolean = false
) {

    /**
     * Sets no flag, so all three areas read as hidden.
     */
    data class ShowError(val throwable: Throwable) : SkillsState()

    data class ShowList(val isAddSkillButtonVisible: Boolean) : SkillsState(isListVisible = true)

    data object HideSearchInput : SkillsState(isListVisible = true)

    data object ShowSearchInput : SkillsState(isListVisible = true)

    data object ShowProgress : SkillsState(isProgressVisible = true)

    data class ShowEmpty(val title: String, val buttonTitle: String) : SkillsState(isEmptyVisible = true)

}
