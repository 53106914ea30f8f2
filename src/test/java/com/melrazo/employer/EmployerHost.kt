/*
 * The host's part of the employer's screen tests: the servers' stand-in starts before the app asks anything, the
 * manifest's content providers start as Android starts them, the employer signs in through the app's own sign-in
 * code (Session), and the employer main screen opens on a tab; then the screens that a user taps through are
 * reached from its NavHost, running the main looper while the app's io threads work.
 */
package com.melrazo.employer

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.core.presentation.viewmodel.base.BaseCreateModelViewModel
import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.presentation.createProviders
import com.melrazo.core.presentation.idle
import com.melrazo.rostrud.presentation.activity.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session
import stubs.server.shared.Companies
import java.time.Duration

/** Starts the stand-in and the app's providers; signs the employer in unless asked not to. */
fun startEmployer(signedIn: Boolean = true) {
    StubServer.start()
    // The stand-in lives as long as the test JVM: each test starts from empty records.
    synchronized(Store) {
        listOf("vacancies", "cvs", "company-tests", "company-scripts", "favorites", "responses", "companies").forEach { Store.table<Any>(it).clear() }
        Companies.all()
    }
    createProviders()
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(AppType.EMPLOYER)
    }
    if (signedIn) Session.signIn("employer")
}

/** The employer main screen, as a start after onboarding opens it, on the given tab; its NavHost. */
fun openEmployerMain(tab: Int): NavHostFragment {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val main = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as BaseMainFragment<*>
    main.bottomNavigationView.selectedItemId = tab
    idle()
    return main.childFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
}

/** The screen on top, a dialog or sheet included. */
fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment
fun NavHostFragment.dialog(): DialogFragment? =
    childFragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded && !it.isRemoving } as? DialogFragment

/** A screen's own view model, as its `by viewModel()` delegate holds it. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> Fragment.viewModel(name: String = "viewModel"): T {
    var type: Class<*>? = javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == "$name\$delegate" }?.let {
            it.isAccessible = true
            return (it.get(this) as Lazy<*>).value as T
        }
        type = type.superclass
    }
    error("no $name in $javaClass")
}

/** Clicks the view of that id in the screen's view. */
fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.tap()

/** A user's tap, a while after the one before (the app's buttons ignore taps in quick succession). */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    performClick()
}

/** The row views that a recycler shows, laid out. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Runs the main looper (and lets the io threads work) until the value is there. */
fun <T : Any> waitFor(value: () -> T?): T {
    repeat(1500) {
        idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    // What the app last told the user, as a clue to why.
    error("timed out; toast: ${ShadowToast.getTextOfLatestToast()}; alert: ${ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message }}")
}

/** Runs the main looper until the condition holds. */
fun waitUntil(condition: () -> Boolean) = waitFor { true.takeIf { condition() } }

/** The first required field that a create or preview form still misses, as its params name it. */
fun BaseCreateModelViewModel<*, *>.missingField(): String? =
    (BaseCreateModelViewModel::class.java.getDeclaredMethod("getParams").apply { isAccessible = true }.invoke(this) as BaseParams).errorFieldId

/**
 * Fills a create or preview form's params as its sections' inputs and dialogs do, until they hold: the form's
 * input rows, bound a moment later, hand back what they showed before, so the fill is repeated once they show it.
 */
fun <P : BaseParams> BaseCreateModelViewModel<*, P>.fillSettled(fill: (P) -> P) = waitUntil {
    updateParams(fill)
    repeat(30) { idle(); Thread.sleep(50) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    missingField() == null
}
