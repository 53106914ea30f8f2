/*
 * Provides a LinearLayoutManager whose predictive item animations and automatic scrolling toward a
 * child can each be switched off at runtime through two flags. Both flags default to true, which
 * keeps the parent class behaviour unchanged until a caller clears them.
 */
package com.melrazo.core.presentation.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager : LinearLayoutManager {

    var supportsPredictiveItemAnimationsEnabled = true
    /**
     * When false, both requestChildRectangleOnScreen overloads return false without calling the
     * parent, so a focused or requesting child does not scroll the list to bring itself into view.
     */
    var requestChildRectangleOnScreenEnabled = true

    override fun supportsPredictiveItemAnimations(): Boolean {
        // Returning false makes RecyclerView skip predictive animations when items change.
        return if (!supportsPredictiveItemAnimationsEnabled) false else super.supportsPredictiveItemAnimations()
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
        return if (!requestChildRectangleOnScreenEnabled) false
        else super.requestChildRectangleOnScreen(parent, child, rect, immediate)
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect,
                                               immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        return if (!requestChildRectangleOnScreenEnabled) false
        else super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
    }

    /**
     * The JvmOverloads constructor exposes the four-argument form that RecyclerView looks for when
     * it creates a layout manager named in an XML layoutManager attribute.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
            : super(context, attrs, defStyleAttr, defStyleRes)
}
