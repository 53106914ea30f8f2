/*
 * The start command of the README: starts the servers' stand-in (stubs/server), then does the host's
 * part of starting the app, under Robolectric.
 * Robolectric creates App from the manifest (App starts Koin), the manifest's providers are
 * created, then MainActivity is launched. Each screen that shows has its visible texts printed and
 * is drawn into a PNG under target/: the first screen, the onboarding, and, after the candidate is
 * chosen there, the candidate main screen with its bottom bar. Its name keeps it out of the normal
 * test run; the README runs it by name.
 */
package com.melrazo.rostrud.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melrazo.candidate.presentation.fragment.CandidateMainFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        StubServer.start()
        createProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(activity, "1-first-screen")

        waitFor { rootScreen(activity) is OnboardingFragment }
        show(activity, "2-onboarding")

        // The user pages to the last page, where the choice is offered, and picks the candidate.
        val onboarding = rootScreen(activity)!!.requireView()
        val pager = onboarding.findViewById<ViewPager>(R.id.fragment_onboarding_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        waitFor { true }
        onboarding.findViewById<View>(R.id.fragment_onboarding_candidate_btn)!!.performClick()

        waitFor { rootScreen(activity) is CandidateMainFragment }
        show(activity, "3-candidate-main")
    }

    /**
     * Android creates the manifest's content providers (FirebaseInitProvider starts Firebase there)
     * as the process starts; under Robolectric that is the host's part.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private fun rootScreen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)

    private fun show(activity: MainActivity, name: String) {
        val decor = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(decor, texts)
        println("== $name (${rootScreen(activity)?.javaClass?.simpleName})")
        texts.forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/app-start-$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }

    /**
     * Lets the main looper and real time run (the view models work on Rx threads and timers)
     * until the condition holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            check(System.currentTimeMillis() < end) { "timed out" }
        } while (!condition())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
