/*
 * Shows a list row made of a single SimpleFormControl that displays a title and runs a click
 * callback. The adapter creates the control in code and wraps it in a ViewHolder that gives it
 * full width. Each bind then pushes the Model's title and onClick into the control. The companion
 * builds Models from a title and a callback and supplies the comparisons used for list diffing.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.SimpleFormControl

class ItemDelegate : DelegateListAdapter.Delegate<ItemDelegate.Model, ItemDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = SimpleFormControl(parent.context)

        return ViewHolder(view)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: String = "0",
        val title: CharSequence? = null
    ) {

        /**
         * Kept out of the constructor, so Kotlin's generated equals, hashCode and copy ignore it.
         */
        var onClick: (() -> Unit)? = null

        /** Builds a row whose tap runs action; the action stays out of equals, as onClick does. */
        constructor(title: CharSequence?, action: () -> Unit) : this(title = title) { onClick = action }

        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.title == newItem.title

            /**
             * Only title is set, so every Model built here keeps the default id "0". Because
             * areItemsTheSame compares ids, any two such Models count as the same item, and only a
             * title change marks the row for rebinding.
             */
            operator fun invoke(title: CharSequence?, onClick: () -> Unit): Model {
                return Model(
                    title = title
                ).apply {
                    this.onClick = onClick
                }
            }
        }
    }

    class ViewHolder(private val view: SimpleFormControl) : RecyclerView.ViewHolder(view) {

        /**
         * The control is created from a Context alone rather than inflated into the parent, so it
         * has no layout params yet. These make it fill the list width and wrap its content height.
         */
        init {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Title and click handler are both reset on every bind because the ViewHolder is reused
         * across rows.
         */
        fun bind(model: Model) {
            view.setTitle(model.title)

            view.setOnSingleClickListener(model.onClick)
        }
    }
}
