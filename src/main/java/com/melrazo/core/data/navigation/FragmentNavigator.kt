/*
 * Turns Cicerone navigation commands into calls on a Jetpack NavController. applyCommands sends
 * each command to applyCommand, which dispatches by type; commands without a FragmentScreen are
 * silently skipped. The controller is held weakly, so every call is a no-op once it has been
 * cleared. The navigation-result helpers pass values between back stack entries through their
 * SavedStateHandle. Build instances with FragmentNavigator(navController) so the controller is
 * set.
 */
package com.melrazo.core.data.navigation

import androidx.lifecycle.LiveData
import androidx.navigation.NavController

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.melrazo.core.domain.navigation.DeepLink
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.presentation.extension.safeNavigate
import com.melrazo.core.presentation.extension.safePopBackStack
import com.melrazo.core.presentation.util.delegates.weakReference

import timber.log.Timber

open class FragmentNavigator : Navigator {

    /**
     * Every use goes through ?. because the weakReference delegate can yield null.
     */
    private var navController: NavController? by weakReference()

    override fun applyCommands(commands: Array<out Command>) {
        commands.forEach { command ->
            try {
                applyCommand(command)
            } catch (exception: RuntimeException) {
                // The default handler rethrows, so the first failing command stops the rest of the
                // array from being applied.
                errorOnApplyCommand(command, exception)
            }
        }
    }

    /**
     * The screen that is returned to reads here the value that setNavigationResult stored on it
     * before the pop, under the same key.
     */
    fun <T : Any> getNavigationResult(key: String): LiveData<T>? =
        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

    fun <T> setNavigationResult(result: T, key: String) {
        // Writes to the entry below the current one, so the value is waiting when that screen is
        // shown again.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    /**
     * Removing the value after it is consumed keeps it from being delivered again to a new
     * observer of the same key.
     */
    fun <T : Any> removeNavigationResult(key: String): T? =
        navController?.currentBackStackEntry?.savedStateHandle?.remove(key)

    protected open fun applyCommand(command: Command) {
        // There is no else branch, so any other Command subtype is ignored.
        when (command) {
            is Forward -> forward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command)
            is Back -> back()
            is DeepLink -> deepLink(command)
        }
    }

    private fun forward(command: Forward) {
        val screen = command.screen as? FragmentScreen ?: return

        navController?.safeNavigate(
                directions = screen.navDirections,
                navOptions = screen.navOptions
        )
    }

    private fun replace(command: Replace) {
        val screen = command.screen as? FragmentScreen ?: return

        navController?.apply {
            // The pop comes before the navigate so the new screen takes the place of the current
            // one and does not stack on top of it.
            safePopBackStack()
            safeNavigate(
                    directions = screen.navDirections,
                    navOptions = screen.navOptions
            )
        }
    }

    private fun backTo(command: BackTo) {
        val screen = command.screen as? FragmentScreen ?: return

        // BackTo needs navOptions to supply the destination, so a screen without them throws here,
        // and errorOnApplyCommand handles the exception.
        val popUpToId = (screen.navOptions ?: throw IllegalArgumentException("popUpToId can't be null")).popUpToId
        val inclusive = screen.navOptions?.isPopUpToInclusive()
        navController?.popBackStack(
                popUpToId,
                inclusive ?: false
        )
    }

    private fun back() {
        navController?.safePopBackStack()
    }

    private fun deepLink(command: DeepLink) {
        navController?.navigate(command.request)
    }

    /**
     * Subclasses can override this to swallow the error and let the remaining commands run.
     */
    protected open fun errorOnApplyCommand(command: Command, error: RuntimeException) {
        Timber.d(error)
        throw error
    }

    companion object {

        /**
         * Lets callers write FragmentNavigator(navController), which sets the weakly held
         * controller on a new instance.
         */
        operator fun invoke(navController: NavController) = FragmentNavigator().apply {
            this.navController = navController
        }

    }

}
