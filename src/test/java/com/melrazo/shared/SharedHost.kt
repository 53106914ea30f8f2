/*
 * The host's part for the shared screens' tests: the candidate or employer main screen started against the
 * servers' stand-in, the screen that NavigationManager opened in it, and waiting while requests run on Rx threads.
 */
package com.melrazo.shared

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.createProviders
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** Starts the stand-in, then the app's content providers, as the start command does. */
fun startServers() {
    StubServer.start()
    createProviders()
}

/** Lets the main looper and real time run until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}

/** The screen of that type that the main screen's NavHost shows, once its view is up. */
inline fun <reified T : Fragment> NavHostFragment.screen(): T {
    waitFor { childFragmentManager.fragments.any { it is T && it.view != null } }
    return childFragmentManager.fragments.filterIsInstance<T>().last()
}

/** A list laid out on a phone-sized screen, so that its rows are bound. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}
