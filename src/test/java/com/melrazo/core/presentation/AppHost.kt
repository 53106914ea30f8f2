/*
 * The host's part of starting the app under Robolectric, shared by the parts' screen tests: the servers' stand-in
 * starts before the app asks anything, Android creates the manifest's content providers (FirebaseInitProvider
 * starts Firebase there) as the process starts, a first start walks the onboarding to the user's kind, and a start
 * after the first one opens the chosen main screen, whose NavHost the screens picked through NavigationManager move;
 * on the ESIA sign-in screen the host's browser (Session.browse) signs in and hands the end URL to its WebViewClient.
 */
package com.melrazo.core.presentation

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEsiaFragment
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import stubs.server.host.Session

/** Starts the stand-in, then the app's content providers, as the start command does. */
fun startServers() {
    // A spinner tells its listener of a selection once it is laid out with its data, as on a device, rather than at
    // once on setSelection with any position (Robolectric's default, which hands -1 to a list not filled yet).
    System.setProperty("robolectric.useRealSpinnerSelection", "true")
    StubServer.start()
    createProviders()
}

@Suppress("UNCHECKED_CAST")
fun createProviders() {
    val app = RuntimeEnvironment.getApplication()
    val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
    app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The activity that the test last started, whose screens a timeout names. */
internal var shown: MainActivity? = null

/** A first start: pages the onboarding to its last page, where the choice is offered, and picks the user's kind. */
fun onboard(type: AppType): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get().also { shown = it }
    waitUntil { activity.root() is OnboardingFragment }
    val onboarding = activity.root()!!.requireView()
    val pager = onboarding.findViewById<ViewPager>(com.melrazo.rostrud.R.id.fragment_onboarding_pager)!!
    pager.currentItem = pager.adapter!!.count - 1
    waitUntil { true }
    onboarding.findViewById<View>(
        if (type == AppType.EMPLOYER) com.melrazo.rostrud.R.id.fragment_onboarding_employer_btn else com.melrazo.rostrud.R.id.fragment_onboarding_candidate_btn
    )!!.performClick()
    waitUntil { activity.navHost() != null }
    return controller
}

/** The main screen of the type chosen at onboarding, as a start after onboarding opens it, on the given tab; its NavHost. */
fun openMain(type: AppType, tab: Int? = null): NavHostFragment {
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(type)
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shown = activity
    idle()
    val host = activity.navHost()!!
    if (tab != null) {
        host.bottomBar().selectedItemId = tab
        idle()
    }
    return host
}

/** The activity's root screen (splash, onboarding or a main screen), and the main screen's NavHost. */
fun MainActivity.root(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_navigation_container)
fun MainActivity.navHost(): NavHostFragment? = root()?.childFragmentManager?.fragments?.firstOrNull { it is NavHostFragment } as? NavHostFragment

fun NavHostFragment.bottomBar() = (requireParentFragment() as BaseMainFragment<*>).bottomNavigationView

/** Runs what is posted to the main looper, as Cicerone's commands are. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The ESIA screen that a prompt opened: the host's browser signs in on its page, its client catches the end. */
fun signInOnEsiaPage(host: NavHostFragment, kind: String) {
    val esia = waitFor { host.current() as? SignInEsiaFragment }
    val webView = esia.requireView().findViewById<WebView>(R.id.fragment_sign_in_web_content)!!
    val page = waitFor { shadowOf(webView).lastLoadedUrl }
    val url = Uri.parse(Session.browse(page, kind))
    webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mutableMapOf<String, String>()
    })
}
