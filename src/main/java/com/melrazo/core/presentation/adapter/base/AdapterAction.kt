/*
 * Contract for a callback that applies a model to a view holder.
 */
package com.melrazo.core.presentation.adapter.base

import androidx.recyclerview.widget.RecyclerView

interface AdapterAction<Model, ViewHolder : RecyclerView.ViewHolder> {

    fun bind(model: Model, viewHolder: ViewHolder)
}
