/*
 * Extension helpers that let a Fragment read its arguments, wire keyboard-aware insets, hide the
 * keyboard, show toasts and close on a swipe. Argument readers go through requireArguments, which
 * throws when the fragment has no arguments Bundle. Inset and swipe setup go through requireView,
 * so call them only once the view exists. Keyboard and toast helpers go through the host activity
 * and do nothing when detached.
 */
package com.melrazo.core.presentation.extension

import android.os.Parcelable
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.melrazo.core.presentation.util.callbacks.InsetsWithKeyboardCallback
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrConfig
import com.r0adkll.slidr.model.SlidrListener
import com.r0adkll.slidr.model.SlidrPosition

/**
 * One callback object serves as both the insets listener and the insets animation callback, so
 * insets and keyboard animation are handled together.
 */
fun Fragment.applyInsetsWithKeyboardCallback(view: View = requireView()) = InsetsWithKeyboardCallback().run {
    ViewCompat.setOnApplyWindowInsetsListener(view, this)
    ViewCompat.setWindowInsetsAnimationCallback(view, this)
}

/**
 * Returns the string or null; onNonNullResult runs only when the key exists and holds a non-null
 * value.
 */
fun Fragment.requireArgumentString(key: String, onNonNullResult: (String) -> Unit) = requireArguments()
    .takeIf { bundle -> bundle.containsKey(key) }?.getString(key)?.also { argumentValue ->
        onNonNullResult(argumentValue)
    }

/**
 * The reified T supplies the class that BundleCompat needs for a typed lookup; returns null when
 * the key is missing.
 */
inline fun <reified T: Parcelable> Fragment.requireArgumentParcelable(key: String) = requireArguments()
    .takeIf { bundle -> bundle.containsKey(key) }?.let { bundle -> BundleCompat.getParcelable(bundle, key, T::class.java) }

/**
 * Falls back to defaultValue both when the key is missing and when the lookup yields null.
 */
inline fun <reified T: Parcelable> Fragment.requireArgumentParcelable(key: String, defaultValue: T) = (requireArguments()
    .takeIf { bundle -> bundle.containsKey(key) }?.let { bundle -> BundleCompat.getParcelable(bundle, key, T::class.java) } ?: defaultValue)

inline fun <reified T: Parcelable> Fragment.requireArgumentParcelable(key: String, onNonNullResult: (T) -> Unit) = requireArguments()
    .takeIf { bundle -> bundle.containsKey(key) }?.let { bundle -> BundleCompat.getParcelable(bundle, key, T::class.java) }?.also { argumentValue ->
        onNonNullResult(argumentValue)
    }

fun Fragment.hideKeyboard() {
    // Prefers the window's focused view, then the fragment's root view; nothing happens when
    // neither exists.
    activity?.let { activity ->
        val view = activity.window.currentFocus ?: view
        if (view != null) {
            activity.hideKeyboard(view)
        }
    }
}

fun Fragment.showToast(text: String) {
    // Skipped when detached or finishing; runOnUiThread allows calls from background threads.
    activity?.takeIf { activity -> !activity.isFinishing }?.let { activity ->
        activity.runOnUiThread {
            activity.showToast(text)
        }
    }
}

fun Fragment.showToast(@StringRes resId: Int) {
    showToast(getString(resId))
}

/**
 * Slidr.replace attaches swipe-to-close to a child of the fragment's view, so the view must
 * already exist.
 */
fun Fragment.setupSlidr(@IdRes viewId: Int, position: SlidrPosition = SlidrPosition.LEFT, onSlideClosedAction: () -> Unit) {
    Slidr.replace(requireView().findViewById<View>(viewId)!!, SlidrConfig.Builder()
        .position(position)
        .listener(object : SlidrListener {
            override fun onSlideStateChanged(state: Int) {}
            override fun onSlideChange(percent: Float) {}
            override fun onSlideOpened() {}
            // The action runs, and true is returned, only while the fragment is still added.
            override fun onSlideClosed(): Boolean  = if (isAdded) {
                onSlideClosedAction()
                true
            } else false
        })
        .build())
}
