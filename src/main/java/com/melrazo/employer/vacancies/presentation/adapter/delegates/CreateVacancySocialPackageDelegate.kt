/*
 * Renders the social-package section of the vacancy creation form as one collapsible list row.
 * Model's invoke turns VacancyParams and an error field id into row state, then attaches the
 * callbacks. During list diffing, areItemsTheSame, areContentsTheSame and changePayload compare
 * two models. changePayload returns a set of Payload flags, and the payload bind passes them to
 * ViewHolder.applyPayloads, which refreshes only the header highlight and the benefit-details
 * field. With no payloads, the holder gets a full bind, which goes through bindHeader and
 * bindContent.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.SocialPackageModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancySocialPackageBinding

internal class CreateVacancySocialPackageDelegate(
) : DelegateListAdapter.Delegate<CreateVacancySocialPackageDelegate.Model, CreateVacancySocialPackageDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCreateVacancySocialPackageBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Each payload from changePayload is a Set of Payload, and several can queue up before a bind.
     * Flattening merges them, so [{HeaderChanged}, {HeaderChanged, BenefitDetailsChanged}] becomes
     * three entries. HeaderChanged is then applied twice, which only reassigns isSelected. The
     * cast assumes every set element is a Payload.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(model)
            return
        }
        @Suppress("UNCHECKED_CAST")
        holder.applyPayloads(model, payloads.filterIsInstance<Set<*>>().flatten() as Iterable<Payload>)
    }

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val benefits: CharSequence? = null,
        val isBenefitDetailsVisible: Boolean = false,
        val benefitDetailsText: CharSequence? = null,
        val benefitDetailsError: CharSequence? = null,
        val trainingDaysText: CharSequence? = null,
        val retrainingGrantValueText: CharSequence? = null,
    ) {
        /**
         * The callbacks are declared outside the constructor, so they take no part in the data
         * class equals, hashCode or copy. A copied Model starts with all of them null.
         */
        var onBenefitsButtonClick: (() -> Unit)? = null
        var onBenefitDetailsTextChanged: ((text: CharSequence) -> Unit)? = null
        var onTrainingDaysTextChanged: ((text: CharSequence) -> Unit)? = null
        var onRetrainingGrantValueTextChanged: ((text: CharSequence) -> Unit)? = null

        companion object {

            val REQUIRED_FIELD_IDS: List<String> = SocialPackageModel.REQUIRED_FIELD_IDS

            /**
             * Lets callers write Model(params, ...) like a constructor. id is never passed and
             * stays 0, so areItemsTheSame treats any two models built here as the same item.
             */
            operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                getString: (Int) -> String,
                onBenefitsButtonClick: (() -> Unit)?,
                onBenefitDetailsTextChanged: ((text: CharSequence) -> Unit)?,
                onTrainingDaysTextChanged: ((text: CharSequence) -> Unit)?,
                onRetrainingGrantValueTextChanged: ((text: CharSequence) -> Unit)?,
            ): Model {
                val model = params.socialPackage
                val hasErrorField = model.hasErrorFields(errorFieldId)
                val requiredFieldError =
                    getString(R.string.field_is_required_error)

                // The header is highlighted only when the error id points into this section and
                // the package is still invalid. If the package has become valid, the highlight
                // clears even though the same error id is passed.
                val hasHeaderError = hasErrorField && !model.isValid()
                return Model(
                    isHeaderSelected = hasHeaderError,
                    benefits = model.benefitsText,
                    isBenefitDetailsVisible = model.isBenefitDetailsVisible(),
                    benefitDetailsText = model.benefitDetails,
                    benefitDetailsError = requiredFieldError.takeIf {
                        hasErrorField && model.isBenefitDetailsErrorVisible()
                    },
                    trainingDaysText = model.trainingDaysText,
                    retrainingGrantValueText = model.retrainingGrantValueText,
                ).also { model ->
                    model.onBenefitsButtonClick = onBenefitsButtonClick
                    model.onBenefitDetailsTextChanged = onBenefitDetailsTextChanged
                    model.onTrainingDaysTextChanged = onTrainingDaysTextChanged
                    model.onRetrainingGrantValueTextChanged = onRetrainingGrantValueTextChanged
                }

            }

            /**
             * Item identity rests on id alone. The content fields are left to areContentsTheSame.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Only these four fields are compared. A change in benefitDetailsText,
             * trainingDaysText or retrainingGrantValueText alone counts as the same content, so
             * such a change does not rebind the row.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is Model && newItem is Model) {
                    oldItem.isHeaderSelected == newItem.isHeaderSelected
                            && oldItem.benefits == newItem.benefits
                            && oldItem.isBenefitDetailsVisible == newItem.isBenefitDetailsVisible
                            && oldItem.benefitDetailsError == newItem.benefitDetailsError
                } else false
            }

            /**
             * A flag is added only for a header or error change. If only benefits or
             * isBenefitDetailsVisible differ, the set is empty and null is returned, so no partial
             * update is described.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? {
                return if (oldItem is Model && newItem is Model) {
                    // Any compared field without a payload also differing means a full rebind.
                    val withOldPayloadFields = newItem.copy(
                        isHeaderSelected = oldItem.isHeaderSelected,
                        benefitDetailsError = oldItem.benefitDetailsError,
                    )
                    if (!areContentsTheSame(oldItem, withOldPayloadFields)) return null
                    mutableSetOf<Payload>().apply {
                        if (oldItem.isHeaderSelected != newItem.isHeaderSelected) {
                            add(Payload.HeaderChanged)
                        }
                        if (oldItem.benefitDetailsError != newItem.benefitDetailsError) {
                            add(Payload.BenefitDetailsChanged)
                        }
                    }.takeIf { it.isNotEmpty() }
                } else null
            }

        }

    }

    /**
     * Marks which parts of a row changed, so applyPayloads can update just those views.
     */
    sealed interface Payload {

        data object HeaderChanged : Payload

        data object BenefitDetailsChanged : Payload

    }

    class ViewHolder(private val binding: ItemCreateVacancySocialPackageBinding) :
        CollapsedViewHolder<Model>(
            itemView = binding.root,
            headerView = binding.viewHeader,
            contentView = binding.layoutContent,
        ) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        /**
         * Rebinds every field and reattaches every callback from the model, so nothing carries
         * over from the model this holder last showed.
         */
        override fun bindContent(model: Model) {
            binding.itemBenefits.apply {
                setText(model.benefits)
                setOnTextClick(model.onBenefitsButtonClick)
            }
            binding.inputBenefitDetails.apply {
                isVisible = model.isBenefitDetailsVisible
                setText(model.benefitDetailsText)
                setOnTextChanged(model.onBenefitDetailsTextChanged)
                showError(model.benefitDetailsError)
            }
            binding.inputTraining.apply {
                setText(model.trainingDaysText)
                setOnTextChanged(model.onTrainingDaysTextChanged)
            }
            binding.inputRetrainingGrantValue.apply {
                setText(model.retrainingGrantValueText)
                setOnTextChanged(model.onRetrainingGrantValueTextChanged)
            }
        }

        fun applyPayloads(model: Model, payloads: Iterable<Payload>) {
            payloads.forEach { payload ->
                when (payload) {

                    Payload.HeaderChanged -> {
                        binding.viewHeader.isSelected = model.isHeaderSelected
                    }

                    // This flag is raised only by a change of benefitDetailsError, yet visibility
                    // is also recomputed here.
                    Payload.BenefitDetailsChanged -> {
                        binding.inputBenefitDetails.apply {
                            // Tying visibility to layoutContent keeps a collapsed section from
                            // revealing the field. For example, with the content hidden and
                            // isBenefitDetailsVisible true, the field stays hidden.
                            isVisible = binding.layoutContent.isVisible
                                    && model.isBenefitDetailsVisible
                        }
                        binding.inputBenefitDetails.showError(model.benefitDetailsError)
                    }

                }
            }
        }

    }

}
