/*
 * Three exclusive screen states of the resume list: each subclass sets exactly one visibility
 * flag, and only ShowList carries items.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import com.melrazo.candidate.cvs.presentation.adapter.ResumeListAdapter

/**
 * Unset flags stay false and items stay empty, so a view can bind every property from any state.
 */
sealed class CvsState(
    val isProgressVisible: Boolean = false,
    val isListVisible: Boolean = false,
    open val items: List<ResumeListAdapter.Item> = emptyList(),
    val isEmptyVisible: Boolean = false
) {

    /**
     * Индикатор
     */
    data object ShowProgress : CvsState(isProgressVisible = true)

    /**
     * Список
     */
    data class ShowList(
        override val items: List<ResumeListAdapter.Item>
    ) : CvsState(isListVisible = true, items = items)

    /**
     * Пустое представление пока нет ни одного резюме
     */
    data object ShowEmpty : CvsState(isEmptyVisible = true)
}
