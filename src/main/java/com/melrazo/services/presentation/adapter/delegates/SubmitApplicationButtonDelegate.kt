/*
 * Adds a full-width submit-application button as a list row, built in code rather than inflated.
 * The companion's invoke returns null for employer app types, so the caller can leave the row out.
 * For other types it returns a Model carrying the click callback, and bind only moves that
 * callback onto the button, which is created once per holder.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.services.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getDimensionPixelSize
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.FilledProgressButton

internal class SubmitApplicationButtonDelegate :
    DelegateListAdapter.Delegate<SubmitApplicationButtonDelegate.Model, SubmitApplicationButtonDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(FilledProgressButton(parent.context))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
    ) {
        /**
         * This is declared in the class body rather than the constructor, so the data class's
         * equals, and therefore areContentsTheSame, compares only id; a new callback alone does
         * not count as changed content.
         */
        var onClick: (() -> Unit)? = null

        companion object {

            operator fun invoke(appType: AppType, onClick: () -> Unit): Model? {
                return if (appType.isEmployer()) null else Model().apply {
                    this.onClick = onClick
                }
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem == newItem
            }
        }
    }

    internal class ViewHolder(private val button: FilledProgressButton) :
        RecyclerView.ViewHolder(button) {

        private val horizontalPadding = getDimensionPixelSize(com.melrazo.core.R.dimen.global_horizontal_padding)
        private val verticalPadding = getDimensionPixelSize(com.melrazo.core.R.dimen.padding_16dp)

        init {
            button.apply {
                // A view created in code has no layout params of its own, so the holder gives it
                // the parent's width and a wrapped height as a RecyclerView child.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // Padding and title do not depend on the Model, so they are set once here rather
                // than on every bind.
                setTitle(R.string.fragment_educational_program_submit_button)
            }
        }

        fun bind(model: Model) {
            // onClick is null for a Model created through its constructor instead of invoke.
            button.setOnSingleClickListener(model.onClick)
        }
    }
}
