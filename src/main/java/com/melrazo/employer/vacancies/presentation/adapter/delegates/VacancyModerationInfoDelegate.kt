/*
 * Shows a vacancy's moderation information as a single list item. The companion's invoke derives
 * it from VacancyParams through getModerationInfo and yields no item when that is null. The
 * delegate inflates the binding, and the ViewHolder passes the stored ModerationInfoModel to the
 * root view's setModel.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.cv.ModerationInfoModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getModerationInfo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.employer.vacancies.databinding.ItemVacancyModerationInfoBinding

class VacancyModerationInfoDelegate : DelegateListAdapter.Delegate<VacancyModerationInfoDelegate.Model, VacancyModerationInfoDelegate.ViewHolder>() {

    data class Model(
        val id: Int = 0,
        val model: ModerationInfoModel? = null
    ) {
        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Equality comes from ModerationInfoModel's equals, and two null models count as
                // equal; a non-Model argument gives false.
                return if (oldItem !is Model || newItem !is Model) false else oldItem.model == newItem.model
            }

            operator fun invoke(
                params: VacancyParams
            ): Model? {
                // This returns null instead of an empty Model, so callers must leave the item out
                // when there is no moderation info; the id stays 0.
                return params.getModerationInfo()?.let { Model(model = it) }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        parent.getBinding(ItemVacancyModerationInfoBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(private val binding: ItemVacancyModerationInfoBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(model: Model) {
            binding.root.setModel(model.model)
        }
    }
}
