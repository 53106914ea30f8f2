/*
 * Keeps a view clear of the system bars and the keyboard by padding it with their insets. As an
 * insets listener it applies the padding at once; as an insets animation callback it holds the
 * padding still while the keyboard slides and applies the final insets when the slide ends. Given
 * a window, it asks that window to lay out behind the system bars, so the insets reach the view.
 */
package com.melrazo.core.presentation.util.callbacks

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsWithKeyboardCallback(window: Window? = null) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    private var view: View? = null
    private var lastInsets: WindowInsetsCompat? = null
    private var deferredInsets = false

    init {
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        this.view = view
        lastInsets = insets
        // While the keyboard animates, the padding waits for onEnd.
        if (!deferredInsets) applyPadding(view, insets)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferredInsets = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferredInsets && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferredInsets = false
            val view = view ?: return
            val insets = lastInsets ?: return
            ViewCompat.dispatchApplyWindowInsets(view, insets)
        }
    }

    private fun applyPadding(view: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    }
}
