/*
 * The host's part of starting the app under Robolectric, for core's screen tests: Android creates
 * the manifest's content providers (FirebaseInitProvider starts Firebase there) as the process
 * starts, and a start after the first one opens the chosen main screen, whose NavHost the screens
 * picked through NavigationManager move.
 */
package com.melrazo.core.presentation

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.rostrud.presentation.activity.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("UNCHECKED_CAST")
fun createProviders() {
    val app = RuntimeEnvironment.getApplication()
    val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
    app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The candidate main screen, as a start after onboarding opens it, and its NavHost. */
fun openCandidateMain(): NavHostFragment {
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(AppType.CANDIDATE)
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val main = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)!!
    return main.childFragmentManager.findFragmentById(R.id.candidate_host_fragment) as NavHostFragment
}

/** Runs what is posted to the main looper, as Cicerone's commands are. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
