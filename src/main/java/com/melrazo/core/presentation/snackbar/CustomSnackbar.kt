/*
 * Top-anchored snackbar whose whole look comes from a CustomSnackbarView. The constructor strips
 * the default background and padding and pins the bar to the top with side and top margins. make
 * builds the content view, fills in the title and message, and sets the duration; the caller still
 * has to call show().
 */
package com.melrazo.core.presentation.snackbar

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melrazo.core.extension.dp
import com.melrazo.core.presentation.view.CustomSnackbarView

class CustomSnackbar(
    parent: ViewGroup,
    content: CustomSnackbarView
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)

        (view.layoutParams as FrameLayout.LayoutParams).let {
            it.gravity = Gravity.TOP
            view.layoutParams = it
        }

        (view.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.leftMargin = 16.dp
            it.rightMargin = 16.dp
            // The bar ends up 16dp from each side and 20dp below the parent's top edge.
            it.topMargin = 20.dp

            view.layoutParams = it
        }

    }

    companion object {
        fun make(
            parent: ViewGroup,
            title: CharSequence? = null,
            message: CharSequence? = null,
            duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
        ): CustomSnackbar {
            val content = CustomSnackbarView(parent.context)
            content.setTitle(title)
            content.setMessage(message)
            return CustomSnackbar(
                parent,
                content
            ).setDuration(duration)
        }
    }

}
