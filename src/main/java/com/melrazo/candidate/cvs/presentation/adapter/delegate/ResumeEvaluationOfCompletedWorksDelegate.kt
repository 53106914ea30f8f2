/*
 * Builds the list row whose switch controls whether a CV's completed-work rating is visible. The
 * companion invoke turns CvParams into a Model and attaches a callback, the delegate inflates the
 * binding into a collapsible ViewHolder, and bindContent copies the checked state onto the switch
 * and registers that callback on it.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup
import com.melrazo.candidate.cvs.databinding.ItemResumeEvaluationOfCompletedWorksBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeEvaluationOfCompletedWorksDelegate :
    DelegateListAdapter.Delegate<ResumeEvaluationOfCompletedWorksDelegate.Model, ResumeEvaluationOfCompletedWorksDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemResumeEvaluationOfCompletedWorksBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val isChecked: Boolean = false,
    ) {

        /**
         * Declared in the body rather than the constructor, so the data class leaves it out of
         * equals, hashCode and copy: models differing only in callback compare equal, and copy()
         * gets the default no-op.
         */
        var onCheckedChange: (isChecked: Boolean) -> Unit = {}

        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                // Any non-Model yields false; invoke never sets id, so every model it builds has
                // id 0 and matches any other.
                return oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                // Only the switch state counts as content, so a new callback alone is not seen as
                // a change.
                return oldItem.isChecked == newItem.isChecked
            }

            operator fun invoke(
                params: CvParams,
                onCheckedChange: (isChecked: Boolean) -> Unit,
            ) = Model(
                isChecked = params.shortJobPartInfo.isRatingVisible
            ).apply {
                this.onCheckedChange = onCheckedChange
            }
        }
    }

    class ViewHolder(
        private val binding: ItemResumeEvaluationOfCompletedWorksBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        override fun bindContent(model: Model) {
            binding.switchIsRatingVisible.apply {
                isChecked = model.isChecked
                setOnCheckedChanged(model.onCheckedChange)
            }
        }
    }
}
