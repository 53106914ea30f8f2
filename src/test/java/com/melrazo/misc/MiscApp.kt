/*
 * The host's part for the misc tests: starts the servers' stand-in and the app as Android does (App, the
 * manifest's providers, MainActivity), picks the candidate on onboarding (core.presentation's onboard), opens the
 * menu tab, and then taps views of the screen that shows, letting the main looper and real time run until it shows.
 */
package com.melrazo.misc

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.navHost
import com.melrazo.core.presentation.onboard
import com.melrazo.core.presentation.root
import com.melrazo.core.presentation.startServers
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitUntil
import com.melrazo.misc.presentation.main.MiscFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.activity.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.Store
import stubs.server.StubServer

class MiscApp {
    val activity: MainActivity

    init {
        startServers()
        activity = onboard(AppType.CANDIDATE).get()
    }

    fun root(): Fragment? = activity.root()

    /** The screen that shows in the main screen's tab host. */
    fun screen(): Fragment? = activity.navHost()?.current()

    fun openMenu() {
        root()!!.requireView().findViewsWithType<BottomNavigationView>().first().selectedItemId = R.id.graphMisc
        waitUntil { screen() is MiscFragment }
    }

    /** Taps a view of the current screen and waits for the next one. */
    inline fun <reified T : Fragment> tap(id: Int): T {
        view(id).performClick()
        waitUntil { screen() is T }
        return screen() as T
    }

    fun view(id: Int): View = screen()!!.requireView().findViewById<View>(id)!!
}

inline fun <reified T> View.findViewsWithType(): List<T> = viewsBelow(this).filterIsInstance<T>()

/**
 * What the employer's (or another user's) own screens send, for a test's starting state: a request to the stand-in
 * with that user's token, its JSON answer back.
 */
fun asEmployer(url: String, body: Any, method: String = "POST"): String = asUser("employer", url, body, method)

fun asUser(kind: String, url: String, body: Any, method: String = "POST"): String {
    Store.accounts.issue("$kind-seed", Store.accounts.byKey(kind))
    val request = Request.Builder().url(url).header("Authorization", "Bearer $kind-seed")
        .method(method, StubServer.gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$url: HTTP ${it.code}" }; it.body!!.string() }
}
