/*
 * Shows an employment-type choice as a collapsible list item with a radio group and sends the
 * user's pick back through callbacks. The companion's invoke builds a Model from VacancyParams and
 * attaches a help-button handler and an update handler. The delegate inflates the binding and
 * hands each Model to its ViewHolder, which fills the header and content areas that
 * CollapsedViewHolder receives. The companion comparisons match items by id and contents by
 * employmentType.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import android.widget.RadioGroup
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemVacancyTypeBinding

class VacancyEmploymentTypeDelegate : DelegateListAdapter.Delegate<VacancyEmploymentTypeDelegate.Model, VacancyEmploymentTypeDelegate.ViewHolder>() {

    data class Model(
        val id: Int = 0,
        val employmentType: EmploymentType
    ) {
        /**
         * These callbacks are declared in the class body, so they are outside the data class's
         * equals, hashCode and copy; a copy gets the defaults back.
         */
        var onHeaderHelpButtonClick: (() -> Unit)? = null
        var onEmploymentTypeUpdated: (EmploymentType) -> Unit = { }

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only employmentType is compared, so a model whose only change is new callbacks
                // counts as unchanged.
                return oldItem is Model && newItem is Model && oldItem.employmentType == newItem.employmentType
            }

            operator fun invoke(
                params: VacancyParams,
                onHeaderHelpButtonClick: (() -> Unit)?,
                onEmploymentTypeUpdated: (EmploymentType) -> Unit
            ): Model {
                // The id keeps its default of 0, so every model built here has the same id and
                // areItemsTheSame matches any two of them.
                return Model(
                    employmentType = params.employmentType
                ).apply {
                    this.onHeaderHelpButtonClick = onHeaderHelpButtonClick
                    this.onEmploymentTypeUpdated = onEmploymentTypeUpdated
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        parent.getBinding(ItemVacancyTypeBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(private val binding: ItemVacancyTypeBinding) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent
    ) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.setOnHelpButtonClick(model.onHeaderHelpButtonClick)
        }

        override fun bindContent(model: Model) {
            binding.radioGroup.apply {
                // The old listener is detached first because check() fires
                // OnCheckedChangeListener. Without this, the programmatic selection would be
                // reported back through the previous callback.
                setOnCheckedChangeListener(null)
                checkByType(model.employmentType)
                setOnCheckedTypeListener(model.onEmploymentTypeUpdated)
            }
        }

        private fun RadioGroup.checkByType(type: EmploymentType) {
            val id: Int = when(type) {
                EmploymentType.PERMANENT_EMPLOYMENT -> binding.radioButtonPermanentEmployment.id
                EmploymentType.SHORT_TERM_EMPLOYMENT -> binding.radioButtonShortTermEmployment.id
                else -> -1
            }
            check(id)
        }

        private fun RadioGroup.setOnCheckedTypeListener(onUpdatedType: (EmploymentType) -> Unit) {
            setOnCheckedChangeListener { _, index ->
                when(index) {
                    binding.radioButtonPermanentEmployment.id -> onUpdatedType(EmploymentType.PERMANENT_EMPLOYMENT)
                    binding.radioButtonShortTermEmployment.id -> onUpdatedType(EmploymentType.SHORT_TERM_EMPLOYMENT)
                }
            }
        }
    }
}
