/*
 * A click listener that lets one click through and drops the clicks that follow within a short
 * interval, so a double tap does not open a screen or send a request twice.
 */
package com.melrazo.core.presentation.util

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(private val onClick: () -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL_MS) return
        lastClickTime = now
        onClick.invoke()
    }

    private companion object {
        const val MIN_CLICK_INTERVAL_MS = 600L
    }
}
