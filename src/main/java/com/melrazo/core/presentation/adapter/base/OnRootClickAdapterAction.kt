/*
 * Makes a click on a view holder's root view pass the model bound to that holder to onItemClick.
 */
package com.melrazo.core.presentation.adapter.base

import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.extension.setOnSingleClickListener

/**
 * [AdapterAction] для установки слушателя на root View во [ViewHolder]
 */
class OnRootClickAdapterAction<Model : Any, ViewHolder : RecyclerView.ViewHolder>(
    val onItemClick: (model: Model) -> Unit
) : AdapterAction<Model, ViewHolder> {

    override fun bind(model: Model, viewHolder: ViewHolder) {
        val root = viewHolder.itemView
        // The lambda captures the model from this bind call, so the click reports the item bound
        // at that time.
        root.setOnSingleClickListener {
            onItemClick.invoke(model)
        }
    }
}
