/*
 * Renders the show section of the vacancy filter list, with rows for sorting type and publish
 * period. create inflates the layout for the private constructor, and init forwards clicks on each
 * row to the adapter's InteractionListener with no arguments. bind sets each row's subtitle from
 * the string resource carried by the selected sorting and publishDateTime values. Choosing new
 * values happens outside this holder, which only displays whatever params bind receives.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyFilterShowBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnSingleClickListener

/**
 * ViewHolder for the show filter parameters, including sorting type and publish period.
 * params: [binding] - binding for the fragments' views container
 * params: [listener] - listener for user interactions
 */
class ShowViewHolder private constructor(
    private val binding: FragmentVacancyFilterShowBinding,
    listener: VacancyFilterAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Click handling is set up once here rather than in bind, so a rebound holder keeps exactly
     * one callback per row.
     */
    init {
        with(binding) {
            // Set sorting type click listener
            fragmentVacancyFilterSettingsSorting.setOnSingleClickListener {
                listener.onSortTypeClick()
            }
            // Set publish period type click listener
            fragmentVacancyFilterSettingsShowPeriod.setOnSingleClickListener {
                listener.onPeriodTypeClick()
            }
        }
    }

    /**
     * Binds the data to the views.
     * params: [filterParams] - current filter parameters
     */
    fun bind(filterParams: VacancyFilterParams): Unit =
        with(binding) {
            // Set sorting type subtitle
            fragmentVacancyFilterSettingsSorting.setSubtitle(filterParams.sorting.stringResId)
            // Set publish period type subtitle
            fragmentVacancyFilterSettingsShowPeriod.setSubtitle(filterParams.publishDateTime.stringResId)
        }

    companion object {

        /**
         * Creates a new instance of [ShowViewHolder].
         * params: [parent] - parent view group
         * params: [listener] - listener for user interactions
         * return: [ShowViewHolder] - created view holder object
         */
        fun create(
            parent: ViewGroup,
            listener: VacancyFilterAdapter.InteractionListener
        ): ShowViewHolder {
            // getBinding creates the binding against parent using the generated inflate function,
            // and the holder's itemView is that binding's root.
            val binding = parent.getBinding<FragmentVacancyFilterShowBinding>(
                FragmentVacancyFilterShowBinding::inflate
            )
            return ShowViewHolder(binding, listener)
        }
    }
}
