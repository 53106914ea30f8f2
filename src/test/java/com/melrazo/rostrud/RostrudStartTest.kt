/*
 * The program's start as Android runs it (and its update check): Robolectric creates App
 * from the manifest, App starts Koin with KoinModulesProvider.list, and MainActivity with its view
 * models shows splash, then onboarding; the choice there opens that main screen with its bottom bar
 * and tab graphs, and a second start goes straight to it. Beside that, every definition in the
 * Koin list resolves.
 */
package com.melrazo.rostrud

import com.melrazo.core.presentation.createProviders
import com.melrazo.core.presentation.idle
import com.melrazo.core.presentation.waitUntil
import android.os.Parcelable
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
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.ParametersHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Modifier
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
        waitUntil { rootScreen(first) is OnboardingFragment }
        // The update check on resume is answered as on a device without the store: no update
        // flow, so the activity stays.
        assertFalse(first.get().isFinishing)

        choose(first, R.id.fragment_onboarding_candidate_btn)
        waitUntil { rootScreen(first) is CandidateMainFragment }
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
        waitUntil { rootScreen(activity) is OnboardingFragment }

        choose(activity, R.id.fragment_onboarding_employer_btn)
        // The app type changes first; MainActivityViewModel then replaces the root.
        waitUntil { rootScreen(activity) is EmployerMainFragment }
        assertMainScreen(
            rootScreen(activity)!!, R.id.employer_host_fragment, R.id.employer_menu_bottom,
            R.id.fragmentEmployerVacancies,
            listOf(R.id.fragmentEmployerVacancies, R.id.fragmentCandidatesAndFavorite, R.id.graphMessages, R.id.graphServices, R.id.graphMisc)
        )
    }

    /**
     * Resolves each definition that App loaded from KoinModulesProvider.list; a definition that
     * takes parameters gets sample values for them.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheKoinListResolves() {
        val koin = GlobalContext.get()
        // The community screens are reached only with a community chosen, as their view models require.
        koin.get<com.melrazo.misc.domain.repo.CommunitiesRepo>().setSelectedCommunityId("1")
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 100)

        val failures = definitions.mapNotNull { definition ->
            val resolve = { parameters: ParametersHolder ->
                koin.get<Any>(definition.primaryType, definition.qualifier) { parameters }
            }
            var error = runCatching { resolve(ParametersHolder()) }.exceptionOrNull()
            // A screen hands its values over with parametersOf; they are answered with samples,
            // by position or, for get() of a value type that no definition gives, by type.
            // Then only Koin's own lookups must succeed, as the samples may not be values that the
            // view model accepts.
            val parameters = SampleParameters()
            var takesParameters = false
            repeat(6) {
                val missing = error?.causes()?.firstNotNullOfOrNull { e -> e.parameterType() }
                if (error != null && (missing != null || error!!.causes().any { it is NoParameterFoundException })) {
                    takesParameters = true
                    missing?.let { parameters.add(parameters.sample(it)!!) }
                    error = runCatching { resolve(parameters) }.exceptionOrNull()
                }
            }
            error?.takeIf { e -> !takesParameters || e.causes().any { it is NoDefinitionFoundException || it is ClassCastException } }?.let { "${definition.primaryType.java.name}: ${it.causes().joinToString(" <- ") { c -> c.toString() }}" }
        }
        assertEquals("", failures.joinToString("\n"))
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

    private fun Throwable.causes() = generateSequence(this) { it.cause }.toList()

    /**
     * The type of a missing definition when it is a value that a screen passes (text, number,
     * list, enum, model), so that it comes from the parameters.
     */
    private fun Throwable.parameterType(): Class<*>? {
        if (this !is NoDefinitionFoundException) return null
        val type = Regex("type '([^']+)'").find(message.orEmpty())?.groupValues?.get(1)
            ?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return null
        val isValue = type.name.startsWith("java.") || type.isEnum || Parcelable::class.java.isAssignableFrom(type) ||
            !Regex("(Repo|RepoImpl|UseCase|Api|Dao|Manager|Provider|Service|ViewModel|Screens)$").containsMatchIn(type.simpleName)
        return type.takeIf { isValue && SampleParameters().sample(it) != null }
    }

    /**
     * Answers each parameter a definition destructures with a sample of the asked type; get()
     * inside the definition still goes to Koin, as the base class finds no value by type.
     */
    private class SampleParameters : ParametersHolder() {
        @Suppress("UNCHECKED_CAST")
        override fun <T> elementAt(i: Int, clazz: KClass<*>): T = sample(clazz.javaObjectType) as T

        fun sample(type: Class<*>, depth: Int = 0): Any? = when {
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
