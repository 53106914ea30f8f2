/*
 * Builds a ComposeView using the receiver's context and layout params chosen by the receiver's
 * type, then lets the caller configure it.
 */
package com.melrazo.compose.design.extension

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView

fun ViewGroup.createComposeView(transform: ComposeView.() -> Unit): ComposeView {
    val ctx = this.context
    return ComposeView(ctx).apply {
        // Linear parents get zero size along their axis with weight 1 and match parent across it,
        // so the view takes the remaining space along that axis. The view is never added to the
        // receiver; the receiver only supplies context and decides the params type.
        layoutParams = when (this@createComposeView) {
            is LinearLayout ->
                LinearLayout.LayoutParams(
                    /* width = */ if (orientation == LinearLayout.HORIZONTAL) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                    /* height = */if (orientation == LinearLayout.HORIZONTAL) ViewGroup.LayoutParams.MATCH_PARENT else 0,
                    /* weight = */1.0f
                )

            is LinearLayoutCompat ->
                LinearLayoutCompat.LayoutParams(
                    /* width = */ if (orientation == LinearLayoutCompat.HORIZONTAL) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                    /* height = */if (orientation == LinearLayoutCompat.HORIZONTAL) ViewGroup.LayoutParams.MATCH_PARENT else 0,
                    /* weight = */1.0f
                )

            else ->
                ViewGroup.LayoutParams(
                    /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
                    /* height = */ViewGroup.LayoutParams.MATCH_PARENT
                )
        }
        // Runs after layoutParams is set, so the caller can replace them.
        transform()
    }
}
