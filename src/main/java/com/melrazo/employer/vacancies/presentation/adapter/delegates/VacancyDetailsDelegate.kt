/*
 * Renders one collapsible section of a vacancy preview list. The delegate inflates
 * ItemVacancyPreviewDetailsBinding into a ViewHolder and hands each model to it. The Model
 * companion builds display text either from editable VacancyParams or from a saved VacancyModel,
 * and falls back to a dash when a text is absent. The diff callbacks match models by id, then by
 * their shown fields. onEditButtonClick sits outside the data class constructor, so it is set
 * after construction and is left out of equals and copy. The ViewHolder renders the header and the
 * content separately.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemVacancyPreviewDetailsBinding

class VacancyDetailsDelegate : DelegateListAdapter.Delegate<VacancyDetailsDelegate.Model, VacancyDetailsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemVacancyPreviewDetailsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val workSchedule: CharSequence? = null,
        val busyType: CharSequence? = null,
        val workingCondition: CharSequence? = null,
        val salary: CharSequence? = null,
    ) {
        companion object {

            // Field ids whose validation errors expand this section
            val REQUIRED_FIELD_IDS: List<String> = listOf(
                "scheduleTypeComment",
                "shiftTypes",
                "salaryMin",
                "salaryMin@mrotError",
                "salaryMin@moreSalaryMaxError",
                "salaryMin@muchLessError",
                "salaryMin@biggerError"
            )

            /**
             * The header is selected only when the error field belongs to this section and the
             * details fail validation. For example, "salaryMin@mrotError" with invalid details
             * gives true, while any id not in the list gives false. The id stays at its default of
             * 0.
             */
            operator fun invoke(params: VacancyParams, errorFieldId: String, resources: ResourcesRepo, onEditButtonClick: (() -> Unit)?): Model {
                val details = VacancyDetailsModel(params)
                val model = Model(
                    isHeaderSelected = errorFieldId in REQUIRED_FIELD_IDS && !details.isValid(),
                    workSchedule = details.getWorkScheduleText(resources::getString).orDash(),
                    busyType = details.getBusyTypeText(resources::getString).orDash(),
                    workingCondition = details.getWorkingConditionText(resources::getString).orDash(),
                    salary = details.salary.format(resources)
                )
                // The callback is a body property, so it is assigned here rather than passed to
                // the constructor.
                model.onEditButtonClick = onEditButtonClick
                return model
            }

            /**
             * Builds a read-only model with no edit callback and an unselected header. The
             * schedule type is always looked up, while a null busy type or working condition
             * becomes a dash.
             */
            operator fun invoke(model: VacancyModel, resources: ResourcesRepo): Model {
                return Model(
                    workSchedule = resources.getString(model.scheduleType.stringResId).orDash(),
                    busyType = model.busyType?.stringResId?.let { resources.getString(it) }.orDash(),
                    workingCondition = model.workingCondition?.stringResId?.let { resources.getString(it) }.orDash(),
                    salary = model.salary.format(resources)
                )
            }

            /**
             * Both factories leave id at its default of 0, so any two Models they build count as
             * the same item, and changes arrive as content updates.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model
                        && newItem is Model
                        && oldItem.id == newItem.id
            }

            /**
             * Only the shown fields are compared, so a different onEditButtonClick alone does not
             * count as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model
                        && newItem is Model
                        && oldItem.isHeaderSelected == newItem.isHeaderSelected
                        && oldItem.workSchedule == newItem.workSchedule
                        && oldItem.busyType == newItem.busyType
                        && oldItem.workingCondition == newItem.workingCondition
                        && oldItem.salary == newItem.salary
            }
        }

        var onEditButtonClick: (() -> Unit)? = null
    }

    class ViewHolder(private val binding: ItemVacancyPreviewDetailsBinding) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent
    ) {
        init {
            with(binding) {
                // These tags equal the base field ids in REQUIRED_FIELD_IDS, which links each row
                // to its validation field.
                itemWorkSchedule.tag = "scheduleTypeComment"
                itemSalary.tag = "salaryMin"
            }
        }

        /**
         * The selection state and the edit callback come straight from the model, and a null
         * callback is passed on unchanged.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.setup(
                isSelected = model.isHeaderSelected,
                onEditButtonClick = model.onEditButtonClick
            )
        }

        /**
         * The factories already supply each text, with a dash where a value is absent, so the
         * texts are set as they are.
         */
        override fun bindContent(model: Model) {
            with(binding) {
                itemWorkSchedule.setSubtitle(model.workSchedule)
                itemBusyType.setSubtitle(model.busyType)
                itemWorkingConditions.setSubtitle(model.workingCondition)
                itemSalary.setSubtitle(model.salary)
            }
        }
    }
}
