/*
 * Navigation inside the main screens (J2) as the app joins it: NavigationManagerImpl hands the
 * screens that callers pick to Cicerone, and core's FragmentNavigator turns them into NavController
 * calls: a forward move navigates by the screen's action with its arguments and pop-up options, a
 * back-to pops up to the screen's pop-up target, and a plain back pops once.
 */
package com.melrazo.core.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.melrazo.core.data.navigation.FragmentNavigator
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.Screens
import com.melrazo.rostrud.data.navigation.NavigationManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /** App starts Koin for every test; the next test's App starts it again. */
    @After
    fun tearDown() = stopKoin()

    /**
     * Records what the navigator asks of the controller instead of moving between destinations.
     */
    private class RecordingNavController : NavController(RuntimeEnvironment.getApplication()) {
        val calls = mutableListOf<String>()
        var lastArgs: Bundle? = null
        var lastOptions: NavOptions? = null

        override fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
            calls += "navigate $resId"
            lastArgs = args
            lastOptions = navOptions
        }

        override fun popBackStack(): Boolean {
            calls += "pop"
            return true
        }

        override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
            calls += "popTo $destinationId $inclusive"
            return true
        }
    }

    private val screens = Proxy.newProxyInstance(Screens::class.java.classLoader, arrayOf(Screens::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as Screens

    @Test
    fun screensBecomeNavControllerCalls() {
        val navController = RecordingNavController()
        val navigationManager = NavigationManagerImpl(screens)
        navigationManager.setNavigator(FragmentNavigator(navController))

        // Callers name the action and its values in several ways; all reach the same actions.
        navigationManager.navigateTo { FragmentScreen(ACTION_COMPANY, bundleOf("companyId" to "42")) }
        assertEquals(listOf("navigate $ACTION_COMPANY"), navController.calls)
        assertEquals("42", navController.lastArgs?.getString("companyId"))
        assertEquals(null, navController.lastOptions)

        navigationManager.navigateTo {
            FragmentScreen(id = ACTION_SIGN_IN, clearPreviousToId = FRAGMENT_SIGN_IN, clearPreviousIncluding = true)
        }
        assertEquals("navigate $ACTION_SIGN_IN", navController.calls.last())
        assertEquals(FRAGMENT_SIGN_IN, navController.lastOptions?.popUpToId)
        assertTrue(navController.lastOptions!!.isPopUpToInclusive())

        navigationManager.navigateBackTo { FragmentScreen(fragmentResId = ACTION_SIGN_IN, popUpToId = FRAGMENT_COMPANY) }
        navigationManager.navigateBack()
        assertEquals(listOf("popTo $FRAGMENT_COMPANY false", "pop"), navController.calls.takeLast(2))
    }

    @Test
    fun resultsReachTheListenerOfTheirKey() {
        val navigationManager = NavigationManagerImpl(screens)
        navigationManager.setNavigator(FragmentNavigator(RecordingNavController()))
        val bundles = mutableListOf<Bundle>()
        val models = mutableListOf<String>()
        navigationManager.setResultListener("bundle") { result -> bundles += result }
        navigationManager.setResultListener<String>("model") { models += it }

        navigationManager.sendResult("bundle", bundleOf("key" to 1))
        navigationManager.navigateBackWithResult("model", "chosen")

        assertEquals(1, bundles.single().getInt("key"))
        assertEquals(listOf("chosen"), models)
    }

    private companion object {
        const val ACTION_COMPANY = 101
        const val ACTION_SIGN_IN = 102
        const val FRAGMENT_SIGN_IN = 201
        const val FRAGMENT_COMPANY = 202
    }
}
