/*
 * The host's part for the misc tests: starts the servers' stand-in and the app as Android does (App, the
 * manifest's providers, MainActivity), picks the candidate on onboarding, opens the menu tab, and then taps
 * views of the screen that shows, letting the main looper and real time run until a condition holds.
 */
package com.melrazo.misc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.candidate.presentation.fragment.CandidateMainFragment
import com.melrazo.misc.presentation.main.MiscFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import com.melrazo.core.presentation.createProviders
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.Store
import stubs.server.StubServer
import java.time.Duration

class MiscApp {
    val activity: MainActivity

    init {
        StubServer.start()
        createProviders()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { root() is OnboardingFragment }
        val onboarding = root()!!.requireView()
        val pager = onboarding.findViewById<ViewPager>(R.id.fragment_onboarding_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        waitFor { true }
        onboarding.findViewById<View>(R.id.fragment_onboarding_candidate_btn)!!.performClick()
        waitFor { root() is CandidateMainFragment }
    }

    fun root(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)

    /** The screen that shows in the main screen's tab host. */
    fun screen(): Fragment? = root()?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        ?.childFragmentManager?.primaryNavigationFragment

    fun openMenu() {
        root()!!.requireView().findViewsWithType<BottomNavigationView>().first().selectedItemId = R.id.graphMisc
        waitFor { screen() is MiscFragment }
    }

    /** Taps a view of the current screen and waits for the next one. */
    inline fun <reified T : Fragment> tap(id: Int): T {
        view(id).performClick()
        waitFor { screen() is T }
        return screen() as T
    }

    fun view(id: Int): View = screen()!!.requireView().findViewById<View>(id)!!

    /** The texts that show on the current screen, of its views and of its Compose content. */
    fun texts(view: View = screen()!!.requireView()): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        val composed = if (view is ViewRootForTest) nodes(view).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        } else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + composed + children
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)

    /**
     * Lets the main looper and real time run (the view models work on Rx threads and timers)
     * until the condition holds.
     */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            check(System.currentTimeMillis() < end) { "timed out on ${screen()?.parentFragmentManager?.fragments?.map { it.javaClass.simpleName }}" }
        } while (!condition())
        shadowOf(Looper.getMainLooper()).idle()
    }
}

inline fun <reified T> View.findViewsWithType(): List<T> = viewsBelow(this).filterIsInstance<T>()

fun viewsBelow(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsBelow(view.getChildAt(it)) } else emptyList()

/**
 * What the employer's own screens send, for a test's starting state: a request to the stand-in with the employer's
 * token, its JSON answer back.
 */
fun asEmployer(url: String, body: Any): String {
    Store.accounts.issue("employer-seed", Store.accounts.byKey("employer"))
    val request = Request.Builder().url(url).header("Authorization", "Bearer employer-seed")
        .post(StubServer.gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$url: HTTP ${it.code}" }; it.body!!.string() }
}
