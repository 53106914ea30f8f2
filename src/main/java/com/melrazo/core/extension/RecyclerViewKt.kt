/*
 * Scroll and notify helpers for RecyclerView. The scrolls run through post or postDelayed, so they
 * happen after pending layout. The scroll-listener helpers feed
 * hideKeyboardWhenScrollStateIsDragging. The safe notify functions pass each adapter change
 * through safeNotifyXXX, which runs it only while the view is idle and out of layout. Each returns
 * whether the change ran.
 */
package com.melrazo.core.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.extension.hideKeyboard
import timber.log.Timber

/**
 * Returns post's result: whether the action was queued.
 */
fun RecyclerView.postSmoothScrollBy(dx: Int, dy: Int) = post { smoothScrollBy(dx, dy) }

/**
 * Does not catch exceptions, unlike postSmoothScrollToPosition below; a failing
 * smoothScrollToPosition is not logged there.
 */
fun RecyclerView.postDelayedSmoothScrollToPosition(position: Int, delayMillis: Long) {
    postDelayed({ smoothScrollToPosition(position) }, delayMillis)
}

fun RecyclerView.postSmoothScrollToPosition(position: Int) = post {
    try {
        // An error thrown here, such as a missing layout manager, is logged at debug level and
        // dropped.
        smoothScrollToPosition(position)
    } catch (t: Throwable) {
        Timber.d(t)
    }
}

/**
 * Returns false when no view has the tag or the view is not inside an item.
 */
fun RecyclerView.postSmoothScrollWithTag(tag: String): Boolean {
    val fromView = findViewWithTag<View?>(tag) ?: return false
    val holder = findContainingViewHolder(fromView) ?: return false

    val toView = holder.itemView

    // Sums the parent's top, if the parent is not the item itself, plus the item's top and the
    // view's top. For example, an item at 120, a parent at 30 and a view at 10 give a scroll of
    // 160.
    var delta = fromView.parent?.let { parent ->
        if (parent is View && parent != toView) parent.top else 0
    } ?: 0

    delta += toView.top + fromView.top

    return postSmoothScrollBy(0, delta)
}

/**
 * Each call adds another listener; earlier ones stay attached.
 */
fun RecyclerView.setOnScrollListener(
    onScrollStateChanged: ((newState: Int) -> Unit)? = null,
    onScrolled: ((dx: Int, dy: Int) -> Unit)? = null
) =
    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)

            onScrollStateChanged?.invoke(newState)
        }

        override fun onScrolled(
            recyclerView: RecyclerView, dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)

            onScrolled?.invoke(dx, dy)
        }
    })

/**
 * Adds a listener on every call, so calling this twice hides the keyboard twice per drag.
 */
fun RecyclerView.hideKeyboardWhenScrollStateIsDragging() {
    setOnScrollListener(onScrollStateChanged = {
        if (it == RecyclerView.SCROLL_STATE_DRAGGING) {
            context.hideKeyboard(this)
        }
    })
}

fun RecyclerView.Adapter<*>.safeRegisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
    // Any exception is swallowed, such as registering the same observer twice.
    runCatching {
        registerAdapterDataObserver(observer)
    }
}

fun RecyclerView.Adapter<*>.safeUnregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
    runCatching {
        // An observer that was never registered causes no failure here.
        unregisterAdapterDataObserver(observer)
    }
}

fun RecyclerView.Adapter<*>.safeNotifyItemInserted(
    recyclerView: RecyclerView,
    position: Int
) =
    safeNotifyXXX(recyclerView) { notifyItemInserted(position) }

fun RecyclerView.Adapter<*>.safeNotifyItemRangeInserted(
    recyclerView: RecyclerView,
    positionStart: Int,
    itemCount: Int
) =
    safeNotifyXXX(recyclerView) { notifyItemRangeInserted(positionStart, itemCount) }

fun RecyclerView.Adapter<*>.safeNotifyItemChanged(
    recyclerView: RecyclerView,
    position: Int
) =
    safeNotifyXXX(recyclerView) { notifyItemChanged(position) }

fun RecyclerView.Adapter<*>.safeNotifyItemRemoved(
    recyclerView: RecyclerView,
    position: Int
) =
    safeNotifyXXX(recyclerView) { notifyItemRemoved(position) }

fun RecyclerView.Adapter<*>.safeNotifyItemRangeRemoved(
    recyclerView: RecyclerView,
    positionStart: Int,
    itemCount: Int
) =
    safeNotifyXXX(recyclerView) { notifyItemRangeRemoved(positionStart, itemCount) }

// region Internal

private fun safeNotifyXXX(recyclerView: RecyclerView, action: () -> Unit): Boolean {
    // Notifying while a layout is being computed makes RecyclerView throw. When this returns false
    // the change is not reported, and the caller must notify again later.
    if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        action()
        return true
    }

    return false
}

// endregion
