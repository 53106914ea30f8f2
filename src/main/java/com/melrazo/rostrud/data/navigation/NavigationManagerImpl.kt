/*
 * Wraps one Cicerone instance so that callers navigate through lambdas evaluated against the
 * shared Screens object. Router and NavigatorHolder come from the same Cicerone, so router
 * commands reach whichever Navigator was last set. Cicerone buffers commands while no navigator is
 * set.
 */
package com.melrazo.rostrud.data.navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.navigation.DeepLink
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.navigation.Screens

class NavigationManagerImpl(private val screens: Screens) : NavigationManager {
    private val cicerone: Cicerone<CustomRouter> = Cicerone.create(CustomRouter())
    private val router: CustomRouter = cicerone.router
    private val navigatorHolder: NavigatorHolder = cicerone.getNavigatorHolder()

    override fun setNavigator(navigator: Navigator) {
        navigatorHolder.setNavigator(navigator)
    }

    override fun removeNavigator() {
        navigatorHolder.removeNavigator()
    }

    /**
     * The cast to T is unchecked. Any exception from onResult, including a ClassCastException
     * caused by a mismatched type, is caught by runCatching and dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> setResultListener(key: String, onResult: (T) -> Unit) {
        router.setResultListener(key = key, listener = { data ->
            runCatching { onResult(data as T) }
        })
    }

    override fun sendResult(key: String, data: Any) {
        router.sendResult(key, data)
    }

    override fun newRootScreen(screen: Screens.() -> Screen) {
        router.newRootScreen(screen(screens))
    }

    override fun navigateTo(deepLink: String) {
        router.deepLink(deepLink)
    }

    override fun navigateTo(screen: Screens.() -> Screen) {
        router.navigateTo(screen(screens))
    }

    override fun replaceScreen(screen: Screens.() -> Screen) {
        router.replaceScreen(screen(screens))
    }

    /**
     * A null lambda passes null to backTo, which in Cicerone returns to the root screen.
     */
    override fun navigateBackTo(screen: (Screens.() -> Screen)?) {
        router.backTo(screen?.invoke(screens))
    }

    override fun navigateBack() {
        router.exit()
    }

    /**
     * The listener registered under key is invoked before the exit command is issued.
     */
    override fun navigateBackWithResult(key: String, data: Any) {
        router.sendResult(key, data)
        router.exit()
    }

    /**
     * Subclasses Router only to reach the protected executeCommands, so a DeepLink command travels
     * the same path as the built-in commands.
     */
    private class CustomRouter : Router() {
        fun deepLink(url: String) {
            executeCommands(DeepLink(url))
        }
    }
}
