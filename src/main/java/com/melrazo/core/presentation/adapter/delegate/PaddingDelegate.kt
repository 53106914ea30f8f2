/*
 * Provides an empty spacer row with a fixed height for a DelegateListAdapter. The row shows no
 * data, so bind does nothing, and the Model exists only to hold a place and an id for diffing.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

class PaddingDelegate(
    private val paddingInPx: Int
) : DelegateListAdapter.Delegate<PaddingDelegate.Model, PaddingDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return parent.context.run {
            val view = View(this).also {
                // Full width, with a height equal to the padding given to the delegate.
                it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingInPx)
            }

            ViewHolder(view)
        }
    }

    override fun bind(holder: ViewHolder, model: Model) {
        // nothing
    }

    data class Model(
        val id: Int = 0
    ) {

        companion object {
            /**
             * Spacers are matched only by id, so two spacers that both keep the default id 0 count
             * as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
