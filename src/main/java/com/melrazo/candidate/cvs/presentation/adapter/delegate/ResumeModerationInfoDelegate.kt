/*
 * Builds the list row showing a CV's moderation info: the companion invoke turns CvParams into an
 * optional Model, the delegate inflates the row binding, and the view holder hands the wrapped
 * ModerationInfoModel to the row's root view through setModel. Rows match by id and are redrawn
 * when the wrapped info differs.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.cvs.databinding.ItemResumeModerationInfoBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ModerationInfoModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.moderationInfo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

class ResumeModerationInfoDelegate :
    DelegateListAdapter.Delegate<ResumeModerationInfoDelegate.Model, ResumeModerationInfoDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemResumeModerationInfoBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val model: ModerationInfoModel? = null,
    ) {
        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                // Compared with ==, so two null infos count as equal and non-null ones use
                // ModerationInfoModel's own equals.
                return oldItem.model == newItem.model
            }

            // No item is shown when the CV has no moderation info
            operator fun invoke(
                params: CvParams,
            ) = if (params.moderationInfo == null) {
                null
            } else {
                // id keeps its default 0, so areItemsTheSame treats every model built here as the
                // same item.
                Model(
                    model = params.moderationInfo,
                )
            }
        }
    }

    inner class ViewHolder(
        private val binding: ItemResumeModerationInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            // May receive null only for a Model made through the constructor directly, since
            // invoke never wraps a null.
            binding.root.setModel(model.model)
        }
    }
}
