/*
 * Adapter observer that forwards only insertions to an optional callback; every other change
 * notification is ignored.
 */
package com.melrazo.core.presentation.util

import androidx.recyclerview.widget.RecyclerView

class AdapterDataObserverWrapper(
    val onItemRangeInserted: ((positionStart: Int, itemCount: Int) -> Unit)? = null
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onItemRangeInserted?.invoke(positionStart, itemCount)
    }
}
