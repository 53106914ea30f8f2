/*
 * Renders a list row with a vacancy visibility switch for DelegateListAdapter. The delegate
 * inflates the binding into a ViewHolder and passes each Model to it, which sets the switch and
 * wires the click callback. Models are built from VacancyParams through the companion invoke, and
 * the companion's comparison functions let list diffing match rows and spot changed content.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.data.network.enums.toBoolean
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.employer.vacancies.databinding.ItemVacancyVisibilityBinding

class VacancyVisibilityDelegate :
    DelegateListAdapter.Delegate<VacancyVisibilityDelegate.Model, VacancyVisibilityDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemVacancyVisibilityBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(
        private val binding: ItemVacancyVisibilityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.switchVisibility.run {
                isChecked = model.isSwitchChecked
                // isChecked is read when the click is handled, not captured at bind time, and a
                // null callback makes the click report nothing.
                setOnSingleClickListener { model.onSwitchClick?.invoke(isChecked) }
            }
        }
    }

    data class Model(
        val id: Int = 0,
        val isSwitchChecked: Boolean = false,
    ) {

        // Kept out of the constructor so it takes no part in equals/hashCode/copy
        var onSwitchClick: ((Boolean) -> Unit)? = null

        companion object {
            /**
             * Taking Any lets mixed item types be compared; a non-Model item never matches.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only the checked state counts, so a changed callback alone does not count as new
                // content.
                return oldItem is Model && newItem is Model
                        && oldItem.isSwitchChecked == newItem.isSwitchChecked
            }

            operator fun invoke(
                params: VacancyParams,
                onSwitchClick: ((Boolean) -> Unit)?,
            ): Model {
                // id keeps its default of 0, so every Model built here has the same id.
                return Model(
                    isSwitchChecked = params.visibility.toBoolean(),
                ).also {
                    it.onSwitchClick = onSwitchClick
                }
            }
        }
    }
}
