/*
 * Renders a vacancy's position-responsibilities text as one collapsible list row whose header can
 * be marked required or selected and can carry an edit callback. The delegate inflates the row
 * binding and passes each Model to its ViewHolder, which fills the header and body through the
 * CollapsedViewHolder overrides. Two companion factories build Models: one for display from a
 * VacancyModel, one for editing from VacancyParams. Two companion predicates compare Models for
 * list diffing.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import com.melrazo.core.databinding.ItemVacancyPositionResponsibilitiesBinding
import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

public class VacancyPositionResponsibilitiesDelegate :
    DelegateListAdapter.Delegate<
        VacancyPositionResponsibilitiesDelegate.Model,
        VacancyPositionResponsibilitiesDelegate.ViewHolder,
        >() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemVacancyPositionResponsibilitiesBinding::inflate)
        return ViewHolder(binding = binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model = model)
    }

    public class ViewHolder(
        private val binding: ItemVacancyPositionResponsibilitiesBinding,
    ) : CollapsedViewHolder<Model>(
            itemView = binding.root,
            headerView = binding.viewHeader,
            contentView = binding.layoutContent,
        ) {

        /**
         * Uses only the header fields; the text goes to the body in bindContent.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.apply {
                setRequired(isRequired = model.isHeaderRequired)
                setup(
                    isSelected = model.isHeaderSelected,
                    onEditButtonClick = model.onEditButtonClick,
                )
            }
        }

        override fun bindContent(model: Model) {
            binding.labelText.text = model.text
        }
    }

    public data class Model(
        val id: Int = 0,
        val isHeaderRequired: Boolean = false,
        val isHeaderSelected: Boolean = false,
        val text: CharSequence? = null,
    ) {

        /**
         * Declared outside the constructor, so data-class equals, hashCode and copy ignore it, and
         * copy() yields a Model without the callback.
         */
        var onEditButtonClick: (() -> Unit)? = null

        public companion object {

            val REQUIRED_FIELD_IDS: List<String> = PositionResponsibilitiesModel.REQUIRED_FIELD_IDS

            /**
             * Display form: both header flags stay false and no edit callback is set.
             */
            public operator fun invoke(model: VacancyModel): Model {
                return Model(
                    text = model.positionResponsibilities.orDash(),
                )
            }

            /**
             * Editing form: the header is always required, and is selected only when
             * PositionResponsibilitiesModel reports errors for errorFieldId and is not valid. For
             * example, errors present on a valid model give false.
             */
            public operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                onEditButtonClick: (() -> Unit)?,
            ): Model {
                val model = PositionResponsibilitiesModel(params = params)
                val hasErrorFields = model.hasErrorFields(errorFieldId)
                val result = Model(
                    isHeaderRequired = true,
                    isHeaderSelected = hasErrorFields && !model.isValid(),
                    text = model.positionResponsibilities.orDash(),
                )
                // Set after construction because the callback is a body property, not a
                // constructor parameter.
                result.onEditButtonClick = onEditButtonClick
                return result
            }

            /**
             * Both factories leave id at 0, so any two Models built by them match here. A
             * non-Model on either side gives false.
             */
            public fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.id == newItem.id
            }

            /**
             * Compares only the displayed fields, so a new onEditButtonClick alone does not count
             * as a content change.
             */
            public fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.isHeaderRequired == newItem.isHeaderRequired &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.text == newItem.text
            }
        }
    }
}
