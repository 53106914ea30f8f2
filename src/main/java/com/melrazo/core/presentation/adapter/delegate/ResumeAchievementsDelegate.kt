/*
 * Shows a resume's achievements text as a list item with a header and a content area. The delegate
 * inflates the item binding and passes each Model to its ViewHolder, which sets the header's edit
 * callback and the content label through the CollapsedViewHolder base. Models come from CvParams
 * with an edit callback, or from CvModel without one, and the companion's comparers let the list
 * diff them.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import com.melrazo.core.databinding.ItemResumeAchievementsBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeAchievementsDelegate :
    DelegateListAdapter.Delegate<ResumeAchievementsDelegate.Model, ResumeAchievementsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemResumeAchievementsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val text: CharSequence,
    ) {
        /**
         * This is declared outside the constructor, so equals, hashCode and copy ignore it, and a
         * copy has no callback.
         */
        var onEditButtonClick: (() -> Unit)? = null

        companion object {
            operator fun invoke(params: CvParams, onEditButtonClick: () -> Unit) = Model(
                text = params.achievements.orDash()
            ).apply {
                this.onEditButtonClick = onEditButtonClick
            }

            /**
             * This leaves onEditButtonClick null, so bindHeader sets the header callback to null.
             */
            operator fun invoke(model: CvModel) = Model(
                text = model.achievements.orDash()
            )

            /**
             * Both factories leave id at 0, so any two Models built by them count as the same
             * item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Only text is compared, so a new callback alone is not reported as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.text == newItem.text
        }
    }

    class ViewHolder(private val binding: ItemResumeAchievementsBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.onEditButtonClick = model.onEditButtonClick
        }

        override fun bindContent(model: Model) {
            binding.labelText.text = model.text
        }
    }
}
