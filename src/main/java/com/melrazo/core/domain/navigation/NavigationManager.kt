/*
 * Defines the navigation API: a Navigator is attached and removed, and callers pick screens
 * through lambdas over Screens instead of building them. Results travel by string key, which
 * defaults to one shared private constant, so a listener set without a key receives results sent
 * without one.
 */
package com.melrazo.core.domain.navigation

import android.os.Bundle
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen

interface NavigationManager {

    fun setNavigator(navigator: Navigator)

    fun removeNavigator()

    fun navigateTo(deepLink: String)
    fun navigateTo(screen: Screens.() -> Screen)

    fun newRootScreen(screen: Screens.() -> Screen)

    fun navigateBack()
    fun navigateBackTo(screen: (Screens.() -> Screen)?)

    fun replaceScreen(screen: Screens.() -> Screen)

    fun navigateBackWithResult(key: String = NAVIGATION_RESULT_KEY, result: Any)

    fun <T : Any?> setResultListener(
        key: String = NAVIGATION_RESULT_KEY,
        listener: (data: T) -> Unit
    )

    /**
     * The Bundle form of setResultListener, which a listener lambda without a declared type picks.
     * The JVM name keeps it apart from the generic one, which it calls.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setBundleResultListener")
    fun setResultListener(
        key: String = NAVIGATION_RESULT_KEY,
        listener: (data: Bundle) -> Unit
    ) = setResultListener<Bundle>(key, listener)

    fun sendResult(key: String = NAVIGATION_RESULT_KEY, result: Any)

    companion object {
        private const val NAVIGATION_RESULT_KEY = "result"
    }
}
