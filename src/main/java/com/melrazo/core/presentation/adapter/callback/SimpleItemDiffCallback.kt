/*
 * Wraps three lambdas into a DiffUtil.ItemCallback so each list can set its own diff rules:
 * identity through compareItems, content equality through compareContents (equals by default), and
 * an optional change payload.
 */
package com.melrazo.core.presentation.adapter.callback

import androidx.recyclerview.widget.DiffUtil

open class SimpleItemDiffCallback<T : Any>(
    private val compareItems: (old: T, new: T) -> Boolean,
    private val compareContents: (old: T, new: T) -> Boolean = { old, new ->
        old == new
    },
    private val changePayload: ((old: T, new: T) -> Any?)? = null
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return compareItems(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return compareContents(oldItem, newItem)
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        // If no payload lambda is given, or it returns null, the base callback's payload is used.
        return changePayload?.invoke(oldItem, newItem) ?: super.getChangePayload(oldItem, newItem)
    }
}
