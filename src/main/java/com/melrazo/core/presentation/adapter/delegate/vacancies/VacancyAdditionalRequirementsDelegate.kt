/*
 * Builds and shows a collapsible list item for a vacancy's additional requirements, which here are
 * just the "other documents" entry. Model is built by one of two factory functions: one for a
 * finished VacancyModel (read-only), and one for VacancyParams being edited, which also takes a
 * click callback. The delegate inflates the binding into a ViewHolder and passes each Model to
 * holder.bind. The ViewHolder fills the header and content views through the bindHeader and
 * bindContent hooks of CollapsedViewHolder.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.databinding.ItemVacancyAdditionalRequirementsBinding
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class VacancyAdditionalRequirementsDelegate :
    DelegateListAdapter.Delegate<VacancyAdditionalRequirementsDelegate.Model, VacancyAdditionalRequirementsDelegate.ViewHolder>() {

    /**
     * Holds display state only, with every field already resolved to text or a flag. Default
     * values give a hidden, empty item.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val headerTitle: CharSequence? = null,
        val isOtherDocumentsVisible: Boolean = false,
        val otherDocuments: CharSequence? = null,
        val isAddButtonVisible: Boolean = false,
    ) {

        /**
         * These callbacks are declared in the class body, not the constructor, so the data class
         * equals and copy ignore them. A copy of a Model has both callbacks null.
         */
        var onOtherDocumentsButtonClick: (() -> Unit)? = null

        var onAddButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Lists the field names that make the header show as selected when an error is
             * reported. Here that is only the name of the otherDocuments property.
             */
            val REQUIRED_FIELD_IDS = listOf(VacancyParams::otherDocuments.name)

            /**
             * The employment type only picks the header title. Anything other than
             * SHORT_TERM_EMPLOYMENT uses the candidate title. The documents row is always visible,
             * and "not specified" is shown when the text is null. No callbacks are set, so clicks
             * do nothing.
             */
            operator fun invoke(model: VacancyModel, resources: ResourcesRepo): Model =
                Model(
                    headerTitle = resources.getString(
                        when (model.employmentType) {
                            EmploymentType.SHORT_TERM_EMPLOYMENT ->
                                R.string.fragment_vacancy_detail_additional_requirements_for_performer_title

                            else ->
                                R.string.fragment_vacancy_detail_additional_requirements_for_candidate_title
                        }
                    ),
                    isOtherDocumentsVisible = true,
                    otherDocuments =
                        model.otherDocuments?.getText(resources::getString)
                            ?: resources.getString(R.string.not_specified),
                )

            operator fun invoke(
                params: VacancyParams,
                resources: ResourcesRepo,
                errorFieldId: String,
                onOtherDocumentsButtonClick: (() -> Unit)?,
            ): Model {
                // Used while editing. A null otherDocuments counts as empty: the documents row is
                // hidden, the add button is shown and the text reads "not filled". When it is
                // non-empty, the row is shown and the button is hidden, so exactly one of the two
                // is visible.
                val otherDocuments = params.otherDocuments

                return Model(
                    isHeaderSelected = errorFieldId in REQUIRED_FIELD_IDS && otherDocuments?.isValid() == false,
                    headerTitle = resources.getString(
                        if (params.isShortJob) {
                            R.string.fragment_vacancy_detail_additional_requirements_for_performer_title
                        } else {
                            R.string.fragment_vacancy_detail_additional_requirements_for_candidate_title
                        }
                    ),
                    isOtherDocumentsVisible = otherDocuments?.isEmpty() == false,
                    otherDocuments = otherDocuments?.getText(resources::getString)
                        ?: resources.getString(R.string.not_filled),
                    isAddButtonVisible = otherDocuments?.isEmpty() != false,
                ).apply {
                    // The add button opens the same editor as the documents item.
                    this.onOtherDocumentsButtonClick = onOtherDocumentsButtonClick
                    this.onAddButtonClick = onOtherDocumentsButtonClick
                }
            }

            /**
             * Every factory keeps the default id of 0, so any two Models count as the same item.
             * Changes are then handled as content changes.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model
                    && newItem is Model
                    && oldItem.id == newItem.id

            /**
             * The callbacks are not compared. A new lambda with the same visible fields still
             * counts as unchanged content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model
                    && newItem is Model
                    && oldItem.isHeaderSelected == newItem.isHeaderSelected
                    && oldItem.headerTitle == newItem.headerTitle
                    && oldItem.isOtherDocumentsVisible == newItem.isOtherDocumentsVisible
                    && oldItem.otherDocuments == newItem.otherDocuments
                    && oldItem.isAddButtonVisible == newItem.isAddButtonVisible
        }
    }

    class ViewHolder(
        private val binding: ItemVacancyAdditionalRequirementsBinding
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent,
    ) {
        override fun bindHeader(model: Model) {
            binding.viewHeader.apply {
                setSelected(model.isHeaderSelected)
                setTitle(model.headerTitle)
            }
        }

        override fun bindContent(model: Model) {
            binding.itemOtherDocuments.apply {
                isVisible = model.isOtherDocumentsVisible
                setTitle(model.otherDocuments)
                // The listener is replaced on each bind, so a recycled holder never keeps the
                // previous model's callback.
                setOnSingleClickListener(model.onOtherDocumentsButtonClick)
            }

            binding.buttonAdd.apply {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddButtonClick)
            }
        }
    }

    /**
     * The delegate list adapter calls this to create a holder. It inflates the item layout into
     * the parent through getBinding.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemVacancyAdditionalRequirementsBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }
}
