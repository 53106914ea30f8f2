/*
 * Extension functions that let an activity show toasts, snackbars and alert dialogs, and install a
 * keyboard-aware insets callback. Each display function first drops the request if the activity is
 * finishing, then posts the work through runOnUiThread so it can be called from any thread.
 * Snackbars attach to the window's decor view.
 */
package com.melrazo.core.presentation.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.melrazo.core.domain.models.app.Alert
import com.melrazo.core.presentation.dialog.SimpleAlertDialog
import com.melrazo.core.presentation.snackbar.CustomSnackbar
import com.melrazo.core.presentation.util.callbacks.InsetsWithKeyboardCallback
import androidx.core.view.ViewCompat

fun Activity.applyInsetsWithKeyboardCallback(view: View = window.decorView) {
    // One callback instance is registered as both the insets listener and the insets animation
    // callback on the same view, so both kinds of event reach the same object.
    val callback = InsetsWithKeyboardCallback(this@applyInsetsWithKeyboardCallback.window)
    ViewCompat.setOnApplyWindowInsetsListener(view, callback)
    ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}

fun Activity.showToast(@StringRes stringRes: Int) {
    showToast(getString(stringRes))
}

fun Activity.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    // A finishing activity gets no toast; this check runs on the calling thread, before the work
    // is posted.
    if (isFinishing) return
    runOnUiThread {
        Toast.makeText(this, text, duration).show()
    }
}

fun Activity.showCustomSnackbar(
    title: CharSequence?,
    message: CharSequence?,
    duration: Int = Snackbar.LENGTH_SHORT,
) {
    if (isFinishing) return
    // If the window is null or its decor view is not a ViewGroup, the safe cast yields null and no
    // snackbar is shown.
    runOnUiThread {
        (window?.decorView as? ViewGroup)?.let { decorView ->
            CustomSnackbar.make(
                parent = decorView,
                title = title,
                message = message,
                duration = duration,
            ).show()
        }
    }
}

fun Activity.showSnackbar(
    text: CharSequence,
    actionText: CharSequence? = null,
    action: (() -> Unit)? = null,
    duration: Int = Snackbar.LENGTH_SHORT,
) {
    if (isFinishing) return
    runOnUiThread {
        (window?.decorView as? ViewGroup)?.let { decorView ->
            Snackbar.make(
                decorView,
                text,
                duration
            )
                .setAction(
                    actionText
                ) { action?.invoke() }
                .show()
        }
    }
}

fun Activity.showAlert(builder: Alert.Builder.() -> Unit) {
    if (isFinishing) return
    runOnUiThread {
        // The caller's lambda configures a SimpleAlertDialog.Builder tied to this activity before
        // it is built and shown.
        SimpleAlertDialog.Builder(this)
            .apply(builder)
            .build()
            .show()
    }
}
