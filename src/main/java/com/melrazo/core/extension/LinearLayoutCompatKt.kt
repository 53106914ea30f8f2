/*
 * Builds child views for a LinearLayoutCompat: a full-width toolbar, a hidden progress bar and a
 * hidden vertical list, each sized to the layout's params. Each function sets defaults first and
 * runs the caller's block last, so the block can override them. The views are returned, not added,
 * so the caller must add them to the layout.
 */
package com.melrazo.core.extension

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ToolbarBinding

/**
 * Inflates a Toolbar for the LinearLayoutCompat, applies the transformation function, returns it.
 * */
fun LinearLayoutCompat.createToolbar(transform: Toolbar.() -> Unit) =
    getBinding(ToolbarBinding::inflate).root.apply {
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        // Runs after the layout params are set, so the block may replace them.
        transform(this)
    }

/**
 * Creates a ProgressBar for the LinearLayoutCompat, applies the transformation function, returns it.
 * */
fun LinearLayoutCompat.createProgressBar(transform: ProgressBar.() -> Unit) =
    ProgressBar(context).apply {
        // Starts hidden; the caller decides when to show it.
        visibility = View.GONE
        // Sets the gravity of the receiving layout, not of the progress bar, so creating one
        // re-centers the parent's content.
        this@createProgressBar.gravity = Gravity.CENTER

        // A zero height with weight 1 makes the view take the leftover height of a vertical
        // layout.
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            0,
            1f
        )

        transform(this)
    }

/**
 * Creates a RecyclerView for the LinearLayoutCompat, applies the transformation function, returns it.
 * */
fun LinearLayoutCompat.createRecyclerView(transform: RecyclerView.() -> Unit) =
    RecyclerView(ContextThemeWrapper(context, R.style.ScrollStyle)).apply {
        // Also starts hidden, like the progress bar, so one of them can be shown in place of the
        // other.
        visibility = View.GONE

        // The default LinearLayoutManager lays items out vertically.
        layoutManager = LinearLayoutManager(context)

        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            0,
            1f
        )

        // Adds a scroll listener that hides the keyboard once the user starts dragging the list.
        hideKeyboardWhenScrollStateIsDragging()

        transform(this)
    }
