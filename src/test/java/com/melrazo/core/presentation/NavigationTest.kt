/*
 * Navigation inside the main screens as the app joins it: the candidate main screen hands its
 * FragmentNavigator to the NavigationManager that Koin gives every screen, and the screens that
 * callers pick travel through Cicerone (on the main looper) to the main screen's NavController: a
 * forward move navigates by the screen's action with its arguments and pop-up options, a back-to
 * pops up to the screen's pop-up target, and a plain back pops once. Results reach the listener of
 * their key.
 */
package com.melrazo.core.presentation

import com.melrazo.core.domain.models.app.AppType
import android.os.Bundle
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Before
    fun setUp() = createProviders()

    /** App starts Koin for every test; the next test's App starts it again. */
    @After
    fun tearDown() = stopKoin()

    private val navigationManager get() = GlobalContext.get().get<NavigationManager>()

    @Test
    fun screensBecomeNavControllerCalls() {
        val navController = openMain(AppType.CANDIDATE).navController
        val start = R.id.fragmentVacanciesAndFavorite
        val current = { navController.currentDestination?.id }
        val previous = { navController.previousBackStackEntry?.destination?.id }

        navigationManager.navigateTo { misc.aboutApp() }
        idle()
        assertEquals(R.id.aboutAppFragment, current())
        assertEquals(start, previous())

        // Callers name the action and its values in several ways; all reach the same actions.
        navigationManager.navigateTo {
            FragmentScreen(
                id = R.id.actionFromMiscToAboutApp, bundle = bundleOf("from" to "feed"),
                clearPreviousToId = R.id.aboutAppFragment, clearPreviousIncluding = true
            )
        }
        idle()
        assertEquals("feed", navController.currentBackStackEntry?.arguments?.getString("from"))
        assertEquals(start, previous())

        navigationManager.navigateTo { FragmentScreen(R.id.actionFromMiscToAboutApp) }
        navigationManager.navigateBack()
        idle()
        assertEquals("feed", navController.currentBackStackEntry?.arguments?.getString("from"))

        navigationManager.navigateTo { FragmentScreen(R.id.actionFromMiscToAboutApp) }
        navigationManager.navigateBackTo { FragmentScreen(fragmentResId = R.id.actionFromMiscToAboutApp, popUpToId = start) }
        idle()
        assertEquals(start, current())
    }

    @Test
    fun resultsReachTheListenerOfTheirKey() {
        val bundles = mutableListOf<Bundle>()
        val models = mutableListOf<String>()
        navigationManager.setResultListener("bundle") { result -> bundles += result }
        navigationManager.setResultListener<String>("model") { models += it }

        navigationManager.sendResult("bundle", bundleOf("key" to 1))
        navigationManager.navigateBackWithResult("model", "chosen")

        assertEquals(1, bundles.single().getInt("key"))
        assertEquals(listOf("chosen"), models)
    }
}
