/*
 * Suspends for 300 milliseconds, then sets the refreshing flag to false and clears any stored
 * error, updating both shared Compose states.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetRefreshState(
    isRefreshing: MutableState<Boolean>,
    error: MutableState<Throwable?>
) {
    delay(300L)
    isRefreshing.value = false
    error.value = null
}
