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

import com.melrazo.core.presentation.startServers
import com.melrazo.core.presentation.root
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.waitUntil
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.melrazo.candidate.presentation.fragment.CandidateMainFragment
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        startServers()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(activity, "1-first-screen")

        waitUntil { activity.root() is OnboardingFragment }
        show(activity, "2-onboarding")

        // The user pages to the last page, where the choice is offered, and picks the candidate.
        val onboarding = activity.root()!!.requireView()
        val pager = onboarding.findViewById<ViewPager>(R.id.fragment_onboarding_pager)!!
        pager.currentItem = pager.adapter!!.count - 1
        waitUntil { true }
        onboarding.findViewById<View>(R.id.fragment_onboarding_candidate_btn)!!.performClick()

        waitUntil { activity.root() is CandidateMainFragment }
        show(activity, "3-candidate-main")
    }

    private fun show(activity: MainActivity, name: String) {
        val decor = activity.window.decorView
        val texts = decor.texts()
        println("== $name (${activity.root()?.javaClass?.simpleName})")
        texts.forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/app-start-$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }
}
