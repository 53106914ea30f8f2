/*
 * The host's part of the candidate's screen tests: the servers' stand-in starts before the app asks anything, the
 * manifest's content providers start as Android starts them, the candidate signs in through the app's own sign-in
 * code (Session), and the candidate main screen opens on a tab; the screens that a user taps through are then
 * reached from its NavHost, running the main looper while the app's io threads work.
 */
package com.melrazo.candidate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.createProviders
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.core.presentation.idle
import com.melrazo.rostrud.presentation.activity.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session

/** The stand-in's id of the candidate account. */
val candidateId: String get() = Store.accounts.byKey("candidate").string("id")!!

/** Starts the stand-in and the app's providers, past onboarding as the candidate; signs in unless asked not to. */
fun startCandidate(signedIn: Boolean = true) {
    StubServer.start()
    createProviders()
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(AppType.CANDIDATE)
    }
    if (signedIn) Session.signIn("candidate")
}

/** The candidate main screen on the given tab (a bottom bar item id); its NavHost. */
fun openCandidateMain(tab: Int): NavHostFragment {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shown = activity
    idle()
    val main = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as BaseMainFragment<*>
    main.bottomNavigationView.selectedItemId = tab
    idle()
    return main.childFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
}

/** The screen on top, and the dialog or sheet on top of it. */
fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment
fun NavHostFragment.dialog(): DialogFragment? = requireActivity().supportFragmentManager.all()
    .lastOrNull { it is DialogFragment && it.isAdded && !it.isRemoving && it.dialog != null } as? DialogFragment

private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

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

/** A value that a screen's view model keeps to itself, as the screen's items are built from it. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.field(name: String): T {
    var type: Class<*>? = javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) as T }
        type = type.superclass
    }
    error("no $name in $javaClass")
}

/** Clicks the view of that id in the screen's view. */
fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

/** The row views that a recycler shows, laid out. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts that a view shows, its children's included. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first list that a screen shows, and the texts of its rows laid out. */
fun Fragment.recycler(): RecyclerView? = view?.let(::firstRecycler)
fun Fragment.recyclerTexts(): List<String> = recycler()?.rows()?.flatMap { it.texts() }.orEmpty()

private fun firstRecycler(view: View): RecyclerView? = view as? RecyclerView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstRecycler(group.getChildAt(it)) } }

private var shown: MainActivity? = null

/** Runs the main looper (and lets the io threads work) until the value is there; a timeout names the screens. */
fun <T : Any> waitFor(value: () -> T?): T {
    repeat(1500) {
        idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out on " + shown?.supportFragmentManager?.all()?.map { it.javaClass.simpleName })
}
