/*
 * Sealed UI states for a sign-in screen, where each subclass sets progress or content visibility
 * and supplies a redirect URL or error through nullable base getters.
 */
package com.melrazo.core.presentation.viewmodel

sealed class SignInEsiaState(
    open val isProgressVisible: Boolean = false,
    open val isContentVisible: Boolean = false,
    private val baseRedirectUrl: String? = null,
    private val baseThrowable: Throwable? = null
) {
    open val redirectUrl: String? get() = baseRedirectUrl
    open val throwable: Throwable? get() = baseThrowable

    data object Loading : SignInEsiaState(
        isProgressVisible = true
    )

    /**
     * Narrowing to a non-null type lets callers read redirectUrl without a null check once they
     * match this state.
     */
    data class LoadedRedirectUrl(override val redirectUrl: String) : SignInEsiaState(
        isContentVisible = true,
        baseRedirectUrl = redirectUrl
    )

    data class Error(override val throwable: Throwable) : SignInEsiaState(
        baseThrowable = throwable
    )

    data object LoginComplete : SignInEsiaState()
}
