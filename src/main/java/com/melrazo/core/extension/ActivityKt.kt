/*
 * Activity helpers that clear the focused view's focus or hide its keyboard.
 */
package com.melrazo.core.extension

import android.app.Activity
import com.melrazo.core.presentation.extension.hideKeyboard

fun Activity.clearFocus() {
    window.currentFocus?.clearFocus()
}

fun Activity.hideKeyboard() {
    currentFocus?.let { hideKeyboard(it) }
}
