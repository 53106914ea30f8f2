/*
 * Models the vacancy detail screen as a sealed set of visibility flags: Loading shows only the
 * progress indicator, and Success shows the list plus the caller's response, sign-in and
 * authorization flags.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

sealed class VacancyDetailState(
    val isProgressVisible: Boolean = false,
    val isRecyclerVisible: Boolean = false,
    open val isResponseButtonVisible: Boolean = false,
    open val isAuthLayoutVisible: Boolean = false,
    open val isAuthorized: Boolean = false,
) {
    data object Loading : VacancyDetailState(isProgressVisible = true)

    /**
     * isRecyclerVisible is fixed to true here, while the other three flags come from the caller
     * and are also passed up to the base constructor.
     */
    data class Success(
        override val isResponseButtonVisible: Boolean,
        override val isAuthLayoutVisible: Boolean,
        override val isAuthorized: Boolean,
    ) : VacancyDetailState(
        isRecyclerVisible = true,
        isResponseButtonVisible = isResponseButtonVisible,
        isAuthLayoutVisible = isAuthLayoutVisible,
        isAuthorized = isAuthorized,
    )
}
