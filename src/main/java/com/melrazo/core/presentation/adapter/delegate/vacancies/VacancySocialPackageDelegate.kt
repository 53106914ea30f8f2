/*
 * Adapts a vacancy's social-package section for a delegate-based list, shown as a collapsible
 * block with a header and a content area. A Model is built either from editable VacancyParams,
 * which carries error highlighting and an edit callback, or from a finished VacancyModel, which
 * shows only the three summary texts. The ViewHolder passes the root, header and content views to
 * CollapsedViewHolder and fills them through its bindHeader and bindContent overrides. The
 * companion diff helpers match items by id and compare every displayed field.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemVacancySocialPackageBinding
import com.melrazo.core.domain.models.vacancy.SocialPackageModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.benefitsDetailsText
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getRetrainingGrantValueText
import com.melrazo.core.extension.getTrainingDaysText
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class VacancySocialPackageDelegate :
    DelegateListAdapter.Delegate<VacancySocialPackageDelegate.Model, VacancySocialPackageDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemVacancySocialPackageBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Holds texts that are already formatted, so binding only assigns them. Defaults leave the
     * header unselected and the benefit-details row hidden.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val benefits: CharSequence? = null,
        val isBenefitDetailsVisible: Boolean = false,
        val benefitDetails: CharSequence? = null,
        val trainingDays: CharSequence? = null,
        val retrainingGrantValue: CharSequence? = null,
    ) {
        /**
         * Declared in the class body, so the generated equals, hashCode and copy ignore it, and
         * copy() returns a model with no callback.
         */
        var onEditButtonClick: (() -> Unit)? = null

        companion object {

            val REQUIRED_FIELD_IDS: List<String> = SocialPackageModel.REQUIRED_FIELD_IDS

            /**
             * Builds the model for the editing form. The header is selected only when
             * hasErrorFields reports errorFieldId for this package and the package is not valid,
             * so an error elsewhere never highlights it. Each text is passed through orDash before
             * display.
             */
            operator fun invoke(
                params: VacancyParams,
                resources: ResourcesRepo,
                errorFieldId: String,
                onEditButtonClick: () -> Unit,
            ): Model {
                val socialPackage = params.socialPackage
                return Model(
                    isHeaderSelected = socialPackage.hasErrorFields(errorFieldId) &&
                            !socialPackage.isValid(),
                    benefits = socialPackage.benefitsText.orDash(),
                    isBenefitDetailsVisible = socialPackage.isBenefitDetailsVisible(),
                    benefitDetails = socialPackage.benefitDetails.orDash(),
                    trainingDays = socialPackage.getTrainingDaysText(resources::getString).orDash(),
                    retrainingGrantValue = socialPackage.getRetrainingGrantValueText(resources::getString)
                        .orDash(),
                ).apply { this.onEditButtonClick = onEditButtonClick }
            }

            /**
             * Builds a read-only model from a VacancyModel. isBenefitDetailsVisible stays false,
             * so the details row is hidden, and the header is never selected. No click callback is
             * set.
             */
            operator fun invoke(model: VacancyModel, resources: ResourcesRepo): Model {
                return Model(
                    benefits = model.benefitsDetailsText.orDash(),
                    trainingDays = model.getTrainingDaysText(resources::getString).orDash(),
                    retrainingGrantValue = model.getRetrainingGrantValueText(resources::getString).orDash(),
                )
            }

            /**
             * id defaults to 0 and neither factory sets it, so any two models built by these
             * factories count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model
                        && newItem is Model
                        && oldItem.id == newItem.id
            }

            /**
             * onEditButtonClick is left out of this comparison, so a changed callback alone does
             * not trigger a rebind.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model
                        && newItem is Model
                        && oldItem.isHeaderSelected == newItem.isHeaderSelected
                        && oldItem.benefits == newItem.benefits
                        && oldItem.isBenefitDetailsVisible == newItem.isBenefitDetailsVisible
                        && oldItem.benefitDetails == newItem.benefitDetails
                        && oldItem.trainingDays == newItem.trainingDays
                        && oldItem.retrainingGrantValue == newItem.retrainingGrantValue
            }
        }
    }

    class ViewHolder(
        private val binding: ItemVacancySocialPackageBinding,
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent
    ) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.apply {
                // The selected state is what highlights the header for the error case computed in
                // the params factory.
                isSelected = model.isHeaderSelected
                onEditButtonClick = model.onEditButtonClick
            }
        }

        override fun bindContent(model: Model) {
            binding.apply {
                itemBenefits.subtitle = model.benefits
                itemBenefitDetails.apply {
                    // Visibility is applied on every bind so that a recycled holder does not keep
                    // the previous item's state.
                    isVisible = model.isBenefitDetailsVisible
                    subtitle = model.benefitDetails
                }
                itemTrainingDays.subtitle = model.trainingDays
                itemRetrainingGrantValue.subtitle = model.retrainingGrantValue
            }
        }
    }
}
