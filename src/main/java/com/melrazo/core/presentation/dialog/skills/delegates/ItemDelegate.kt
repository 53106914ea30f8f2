/*
 * Renders a skill as a checkbox row and reports toggles back to the list's owner. Model wraps a
 * SkillUiModel and copies its id and name. bind sets the text and checkbox from the model, then
 * makes the whole row toggle the checkbox and pass the new state to onCheckedChanged. The row's
 * owner decides whether to rebuild the list with an updated isChecked.
 */
package com.melrazo.core.presentation.dialog.skills.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemBaseMultiSelectBinding
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class ItemDelegate : DelegateAdapter.Delegate<ItemDelegate.Model, ItemDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * The callback receives the bound Model, whose isChecked still holds the old value, so callers
     * must read the Boolean argument for the new state.
     */
    data class Model(
            val model: SkillUiModel,
            val isChecked: Boolean = false,
            val onCheckedChanged: (Model, checked: Boolean) -> Unit,
    ) {
        val id: String = model.skillId
        val text: String = model.skillName
    }

    class ViewHolder private constructor(private val binding: ItemBaseMultiSelectBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            // The whole row handles clicks, not the checkbox itself
            binding.itemBaseMultiSelectCheckBox.apply {
                // With both flags off, taps fall through to the row, so the root listener is the
                // single toggle path.
                isFocusable = false
                isClickable = false
            }
        }

        fun bind(model: Model) {
            binding.apply {
                // The listener is set again on every bind so a recycled holder reports the model
                // it currently shows. For example, a checked box becomes unchecked and the
                // callback gets false.
                root.setOnRippleClickListener {
                    itemBaseMultiSelectCheckBox.apply {
                        isChecked = !isChecked
                        model.onCheckedChanged(model, isChecked)
                    }
                }

                itemBaseMultiSelectText.text = model.text
                // A programmatic set does not pass through the row listener, so binding never
                // fires onCheckedChanged.
                itemBaseMultiSelectCheckBox.isChecked = model.isChecked
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = parent.getBinding(ItemBaseMultiSelectBinding::inflate)
                return ViewHolder(binding)
            }
        }

    }
}
