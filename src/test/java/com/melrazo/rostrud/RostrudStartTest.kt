/*
 * The program's start as Android runs it (J1, J2, and J4's update check): Robolectric creates App
 * from the manifest, App starts Koin with KoinModulesProvider.list, and MainActivity with its view
 * models shows splash, then onboarding; the choice there opens that main screen with its bottom bar
 * and tab graphs, and a second start goes straight to it. Beside that, every definition in the
 * Koin list resolves.
 */
package com.melrazo.rostrud

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.candidate.presentation.fragment.CandidateMainFragment
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.employer.presentation.fragment.EmployerMainFragment
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import com.melrazo.rostrud.presentation.fragment.SplashFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.ParametersHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Modifier
import java.time.Duration
import java.util.Date
import kotlin.reflect.KClass

@RunWith(org.robolectric.RobolectricTestRunner::class)
class RostrudStartTest {

    @Before
    fun setUp() = createProviders()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstStartShowsSplashThenOnboardingAndCandidateMainThenSecondStartGoesStraightThere() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertTrue(rootScreen(first) is SplashFragment)
        // The splash clears the first-launch flag and after its timer hands over to onboarding.
        assertFalse(GlobalContext.get().get<AppRepo>().isFirstLaunch())
        waitFor { rootScreen(first) is OnboardingFragment }
        // The update check on resume (J4) is answered as on a device without the store: no update
        // flow, so the activity stays.
        assertFalse(first.get().isFinishing)

        choose(first, R.id.fragment_onboarding_candidate_btn)
        waitFor { rootScreen(first) is CandidateMainFragment }
        assertMainScreen(
            rootScreen(first)!!, R.id.candidate_host_fragment, R.id.candidate_menu_bottom,
            R.id.fragmentVacanciesAndFavorite,
            listOf(R.id.graphCandidateVacancies, R.id.graphCvs, R.id.graphMessages, R.id.graphServices, R.id.graphMisc)
        )

        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertTrue(rootScreen(second) is CandidateMainFragment)
    }

    @Test
    fun choosingEmployerOnOnboardingShowsEmployerMain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { rootScreen(activity) is OnboardingFragment }

        choose(activity, R.id.fragment_onboarding_employer_btn)
        // The app type changes first; MainActivityViewModel then replaces the root.
        waitFor { rootScreen(activity) is EmployerMainFragment }
        assertMainScreen(
            rootScreen(activity)!!, R.id.employer_host_fragment, R.id.employer_menu_bottom,
            R.id.fragmentEmployerVacancies,
            listOf(R.id.fragmentEmployerVacancies, R.id.fragmentCandidatesAndFavorite, R.id.graphMessages, R.id.graphServices, R.id.graphMisc)
        )
    }

    /**
     * Resolves each definition that App loaded from KoinModulesProvider.list. A definition that
     * takes parameters gets sample values for them, and then only Koin's own lookups must succeed.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheKoinListResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 100)

        val failures = definitions.mapNotNull { definition ->
            val resolve = { parameters: ParametersHolder ->
                koin.get<Any>(definition.primaryType, definition.qualifier) { parameters }
            }
            val error = runCatching { resolve(ParametersHolder()) }.exceptionOrNull()
                ?.let { error ->
                    if (error.causes().none { it is NoParameterFoundException }) error
                    else runCatching { resolve(SampleParameters()) }.exceptionOrNull()
                        ?.takeIf { e -> e.causes().any { it.isResolutionError() } }
                }
            error?.let { "${definition.primaryType.java.name}: ${it.causes().joinToString(" <- ") { c -> c.toString() }}" }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Android creates the manifest's content providers (FirebaseInitProvider starts Firebase there)
     * as the process starts; under Robolectric that is the host's part.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    private fun rootScreen(controller: ActivityController<MainActivity>): Fragment? =
        controller.get().supportFragmentManager.findFragmentById(R.id.main_navigation_container)

    /**
     * Pages the onboarding to its last page, where the choice buttons show, and taps one.
     */
    private fun choose(controller: ActivityController<MainActivity>, buttonId: Int) {
        val view = rootScreen(controller)!!.requireView()
        val pager = view.findViewById<ViewPager>(R.id.fragment_onboarding_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        idle()
        val button = view.findViewById<View>(buttonId)!!
        assertTrue(button.isShown)
        button.performClick()
    }

    private fun assertMainScreen(main: Fragment, hostId: Int, barId: Int, startId: Int, tabIds: List<Int>) {
        idle()
        val navController = (main.childFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
        assertEquals(startId, navController.currentDestination?.id)
        val bar = main.requireView().findViewById<BottomNavigationView>(barId)!!
        assertTrue(bar.isShown)
        val items = (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId }
        assertEquals(tabIds, items)
        items.forEach { assertNotNull(navController.graph.findNode(it)) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the main looper and real time run (the view models work on Rx threads and timers)
     * until the condition holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        idle()
    }

    private fun Throwable.causes() = generateSequence(this) { it.cause }.toList()

    private fun Throwable.isResolutionError() =
        this is NoDefinitionFoundException || this is DefinitionParameterException || this is ClassCastException

    /**
     * Answers each parameter a definition destructures with a sample of the asked type; get()
     * inside the definition still goes to Koin, as the base class finds no value by type.
     */
    private class SampleParameters : ParametersHolder() {
        @Suppress("UNCHECKED_CAST")
        override fun <T> elementAt(i: Int, clazz: KClass<*>): T = sample(clazz.javaObjectType) as T

        private fun sample(type: Class<*>, depth: Int = 0): Any? = when {
            type == String::class.java || type == CharSequence::class.java -> ""
            type == java.lang.Boolean::class.java -> false
            type == java.lang.Integer::class.java -> 0
            type == java.lang.Long::class.java -> 0L
            type == java.lang.Double::class.java -> 0.0
            type == java.lang.Float::class.java -> 0f
            type == java.lang.Short::class.java -> 0.toShort()
            type == java.lang.Byte::class.java -> 0.toByte()
            type == java.lang.Character::class.java -> ' '
            type.isEnum -> type.enumConstants.first()
            type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
            type.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
            type.isAssignableFrom(LinkedHashSet::class.java) -> LinkedHashSet<Any>()
            type.isAssignableFrom(LinkedHashMap::class.java) -> LinkedHashMap<Any, Any>()
            type == Date::class.java -> Date(0)
            depth > 5 -> null
            Modifier.isAbstract(type.modifiers) ->
                type.permittedSubclasses?.firstNotNullOfOrNull { runCatching { sample(it, depth + 1) }.getOrNull() }
            else -> runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
                ?: type.declaredConstructors
                    .filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
                    .sortedBy { it.parameterCount }
                    .firstNotNullOfOrNull { constructor ->
                        runCatching {
                            constructor.isAccessible = true
                            constructor.newInstance(*constructor.parameterTypes
                                .map { sample(it.kotlin.javaObjectType, depth + 1) }.toTypedArray())
                        }.getOrNull()
                    }
        }
    }
}
