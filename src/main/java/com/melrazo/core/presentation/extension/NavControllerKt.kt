/*
 * Wraps NavController calls in runCatching so a failed navigate or pop is logged rather than
 * thrown. The NavDirections overload feeds into the id-based one, and popping also reports its
 * failure to Crashlytics.
 */
package com.melrazo.core.presentation.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.melrazo.core.data.network.Crashlytics
import timber.log.Timber

/**
 * Navigates by [actionResId], logging the failure instead of throwing it.
 */
fun NavController.safeNavigate(
    @IdRes actionResId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Failures are only logged at debug level and then swallowed, so the caller cannot tell
    // whether navigation happened.
    runCatching { navigate(actionResId, args, navOptions, navigatorExtras) }
        .onFailure { Timber.d(it) }
}

fun NavController.safeNavigate(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) = safeNavigate(directions.actionId, directions.arguments, navOptions, navigatorExtras)

/**
 * Pops the back stack; a failure is logged and reported with the current screen label.
 */
fun NavController.safePopBackStack() {
    // Read before popping so it names the screen being left. With no current destination, the
    // nullable toString gives the text null.
    val screenName = currentDestination?.label.toString()
    runCatching { popBackStack() }
        .onFailure { Timber.d(it) }
        .exceptionOrNull()
        ?.let { Crashlytics.logException(it, mapOf("SCREEN" to screenName)) }
}
