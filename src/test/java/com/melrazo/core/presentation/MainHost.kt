/*
 * The host's part of using the main screens in tests that go through sign-in: the main screen of the type the
 * user chose at onboarding, opened on a tab of its bottom bar, the screen its NavHost shows, and a wait that runs
 * the main looper while the app's io threads and the servers' stand-in answer.
 */
package com.melrazo.core.presentation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.rostrud.presentation.activity.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** The main screen of the type chosen at onboarding, on the given tab, and its NavHost. */
fun openMain(type: AppType, tab: Int): NavHostFragment {
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(type)
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val main = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)!!
    val host = main.childFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
    host.bottomBar().selectedItemId = tab
    idle()
    return host
}

fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment

fun NavHostFragment.bottomBar(): BottomNavigationView = (requireParentFragment() as BaseMainFragment<*>).bottomNavigationView

/** Runs the main looper (and lets the io threads work) until the value is there. */
fun <T : Any> waitFor(value: () -> T?): T {
    repeat(1000) {
        idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out")
}
