/*
 * The host's part of using the main screens in the parts' tests: the screen its NavHost shows and the dialog on top,
 * a screen's view model and fields, the texts and list rows that a screen shows, a user's taps, and the waits that
 * run the main looper while the app's io threads, its timers and the servers' stand-in answer.
 */
package com.melrazo.core.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.IntentCompat
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO

/** The screen on top, and the dialog or sheet on top of it. */
fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment
fun NavHostFragment.dialog(): DialogFragment? = requireActivity().supportFragmentManager.all()
    .lastOrNull { it is DialogFragment && it.isAdded && !it.isRemoving && it.dialog != null } as? DialogFragment

private fun FragmentManager.all(): List<Fragment> =
    fragments.flatMap { listOf(it) + if (it.isAdded) it.childFragmentManager.all() else emptyList() }

/** A screen's own view model (or other `by` property), as its delegate holds it. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> Fragment.viewModel(name: String = "viewModel"): T = field<Lazy<*>>("$name\$delegate").value as T

/** A value that a screen or its view model keeps to itself, declared in its class or a superclass. */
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
fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.tap()

/** A user's tap, a while after the one before (the app's buttons ignore taps in quick succession). */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    performClick()
}

/** The view and all the views below it. */
fun viewsBelow(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsBelow(view.getChildAt(it)) } else emptyList()

/** The texts that a view shows, its children's and its Compose content's included. */
fun View.texts(): List<String> {
    if (!isShown) return emptyList()
    val own = if (this is TextView && text.isNotBlank()) listOf(text.toString()) else emptyList()
    val composed = if (this is ViewRootForTest) semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    } else emptyList()
    return own + composed + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
}

/** The row views that a recycler shows, laid out. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}

/** A list laid out on a phone-sized screen, so that its rows are bound. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** The first list that a screen shows, and the texts of its rows laid out. */
fun Fragment.recycler(): RecyclerView? = view?.let { viewsBelow(it).firstNotNullOfOrNull { v -> v as? RecyclerView } }
fun Fragment.recyclerTexts(): List<String> = recycler()?.rows()?.flatMap { it.texts() }.orEmpty()

/** Runs the main looper (and lets the io threads work) until the value is there. */
fun <T : Any> waitFor(value: () -> T?): T {
    repeat(1500) {
        idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out; ${clues()}")
}

/** Lets the main looper and real time run (the view models work on Rx threads and timers) until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
        check(System.currentTimeMillis() < end) { "timed out; ${clues()}" }
    } while (!condition())
    idle()
}

/** The screens that show, and what the app last told the user, as a clue to why a wait timed out. */
private fun clues() = "screens: ${shown?.supportFragmentManager?.all()?.map { it.javaClass.simpleName }}; " +
    "toast: ${ShadowToast.getTextOfLatestToast()}; alert: ${ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message }}"

/** Answers the gallery-or-camera chooser that the screen opened: the camera writes a solid image where the chooser asked. */
fun Fragment.answerChooserWithCameraShot(color: java.awt.Color) {
    val activity = shadowOf(requireActivity())
    val chooser = waitFor { activity.nextStartedActivityForResult }.intent
    val camera = IntentCompat.getParcelableArrayExtra(chooser, Intent.EXTRA_INITIAL_INTENTS, Intent::class.java)!![0] as Intent
    val shot = IntentCompat.getParcelableExtra(camera, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
    val image = BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB).apply { graphics.run { this.color = color; fillRect(0, 0, 120, 120) } }
    requireContext().contentResolver.openOutputStream(shot)!!.use { ImageIO.write(image, "png", it) }
    activity.receiveResult(chooser, Activity.RESULT_OK, null)
}

/** The screen of that type that the NavHost shows, once its view is up. */
inline fun <reified T : Fragment> NavHostFragment.screen(): T {
    waitUntil { childFragmentManager.fragments.any { it is T && it.view != null } }
    return childFragmentManager.fragments.filterIsInstance<T>().last()
}
