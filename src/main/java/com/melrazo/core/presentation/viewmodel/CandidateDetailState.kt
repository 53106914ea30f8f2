/*
 * Models the candidate detail screen as three states, each fixing which views show: Loading shows
 * progress, Success shows the list plus the invite button or sign-in layout as passed in, and
 * Error carries the throwable with every view hidden.
 */
package com.melrazo.core.presentation.viewmodel

sealed class CandidateDetailState(
    val isProgressVisible: Boolean = false,
    val isRecyclerVisible: Boolean = false,
    open val isInviteButtonVisible: Boolean = false,
    open val isAuthLayoutVisible: Boolean = false,
    open val throwable: Throwable? = null
) {
    data object Loading : CandidateDetailState(isProgressVisible = true)
    data class Success(
        override val isInviteButtonVisible: Boolean,
        override val isAuthLayoutVisible: Boolean
    ) : CandidateDetailState(
        isRecyclerVisible = true,
        isInviteButtonVisible = isInviteButtonVisible,
        isAuthLayoutVisible = isAuthLayoutVisible
    )
    data class Error(override val throwable: Throwable) : CandidateDetailState(
        throwable = throwable
    )
}
