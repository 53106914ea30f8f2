/*
 * Displays a vacancy's statistics card: the response and view counts, the last-modified and
 * creation dates, and an internet-resource block with a button that can be shown or hidden.
 * Companion factories turn a VacancyModel or VacancyParams into display strings. They format
 * timestamps with patterns fetched through a getString lambda, so they need no Context. The holder
 * copies those strings into the bound views. The diff checks let the adapter skip a rebind when
 * none of the displayed values has changed.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.toDate
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.employer.vacancies.databinding.ItemVacancyStatisticsBinding

class VacancyStatisticsDelegate : DelegateListAdapter.Delegate<
        VacancyStatisticsDelegate.Model,
        VacancyStatisticsDelegate.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemVacancyStatisticsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) = with(binding) {
            labelResponsesCount.text = model.responsesCount
            labelViewingCount.text = model.viewingCount
            // Shows or hides the whole block. Neither factory sets this flag, so any model built
            // by them keeps its default of false and the block stays hidden.
            layoutInternetResource.isVisible = model.isInternetResourceVisible
            // The callback may be null, as it always is for models built from a VacancyModel.
            buttonInternetResource.setOnSingleClickListener(model.onInternetResourceButtonClick)
            labelModifiedDate.text = model.modifiedDate
            labelCreatedDate.text = model.createdDate
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemVacancyStatisticsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val responsesCount: CharSequence? = null,
        val viewingCount: CharSequence? = null,
        val isInternetResourceVisible: Boolean = false,
        val modifiedDate: CharSequence? = null,
        val createdDate: CharSequence? = null,
    ) {
        /**
         * Declared outside the constructor, so it is not part of equals, hashCode or copy, and
         * areContentsTheSame ignores it.
         */
        var onInternetResourceButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Items match only by id. Neither factory sets id, so every model they build carries
             * 0.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    // Compares exactly the five values the holder displays; a change in any one of
                    // them makes the item rebind.
                    return oldItem.responsesCount == newItem.responsesCount &&
                            oldItem.viewingCount == newItem.viewingCount &&
                            oldItem.isInternetResourceVisible == newItem.isInternetResourceVisible &&
                            oldItem.modifiedDate == newItem.modifiedDate &&
                            oldItem.createdDate == newItem.createdDate
                }
                return false
            }

            /**
             * Builds a model with no click callback. Counts become plain decimal strings, so a
             * count of 42 becomes "42".
             */
            operator fun invoke(
                model: VacancyModel,
                getString: (id: Int) -> String,
            ): Model {
                return Model(
                    responsesCount = model.responsesCount.toString(),
                    viewingCount = model.viewingCount.toString(),
                    modifiedDate = model.modifiedTimestamp.print(getString(R.string.update_date_format)),
                    createdDate = model.createdTimestamp.print(getString(R.string.create_date_format))
                )
            }

            /**
             * Does the same mapping from VacancyParams, then attaches the button callback after
             * construction, since the callback is not a constructor property.
             */
            operator fun invoke(
                params: VacancyParams,
                getString: (id: Int) -> String,
                onInternetResourceButtonClick: () -> Unit,
            ): Model {
                return Model(
                    responsesCount = params.responsesCount.toString(),
                    viewingCount = params.viewingCount.toString(),
                    modifiedDate = params.modifiedTimestamp.print(getString(R.string.update_date_format)),
                    createdDate = params.createdTimestamp.print(getString(R.string.create_date_format)),
                ).apply {
                    this.onInternetResourceButtonClick = onInternetResourceButtonClick
                }
            }

            /**
             * Converts the Long timestamp to a date with toDate and prints it with the given
             * pattern. Because it is declared in the companion, this is the print the factories
             * call on their timestamps.
             */
            private fun Long.print(format: String): String {
                return toDate().print(format)
            }
        }
    }
}
