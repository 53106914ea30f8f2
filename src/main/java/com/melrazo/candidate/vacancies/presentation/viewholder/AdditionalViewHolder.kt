/*
 * Shows the additional section of the vacancy filter list: a row whose subtitle names the selected
 * disadvantaged groups, plus an accommodation switch. Click handlers are attached once at
 * construction and forward to the adapter's InteractionListener. bind only pushes the current
 * VacancyFilterParams into the views, so a recycled holder is refreshed just by calling bind
 * again.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyFilterAdditionalBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener

internal class AdditionalViewHolder private constructor(
    private val binding: FragmentVacancyFilterAdditionalBinding,
    listener: VacancyFilterAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder and used as the subtitle whenever no group is selected.
     */
    private val notSpecified = getString(R.string.not_specified)

    init {
        with(binding.fragmentVacancyFilterDisadvantagedGroups) {
            setOnSingleClickListener(listener::onDisadvantagedGroupsClick)
        }

        with(binding.fragmentVacancyFilterAccommodationSwitch) {
            // Reads isChecked when the click is handled rather than caching it; the isChecked
            // assignment in bind fires no click, so rebinding never echoes a change back to the
            // listener.
            setOnSingleClickListener {
                listener.onAccommodationSwitchChange(binding.fragmentVacancyFilterAccommodationSwitch.isChecked)
            }
        }
    }

    fun bind(filterParams: VacancyFilterParams) {
        with(binding) {
            fragmentVacancyFilterDisadvantagedGroups.setSubtitle(getDisadvantagedGroups(filterParams.socialProtected))
            fragmentVacancyFilterAccommodationSwitch.isChecked = filterParams.accommodation
        }
    }

    /**
     * Joins each group's label with the default ", " separator, so two selected groups give "A,
     * B"; an empty list yields the not-specified text instead of a blank subtitle.
     */
    private fun getDisadvantagedGroups(list: List<DisadvantagedGroupType>): String {
        return if (list.isNotEmpty()) {
            list.joinToString { getString(it.stringResId) }
        } else {
            notSpecified
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: VacancyFilterAdapter.InteractionListener
        ) = AdditionalViewHolder(
            binding = parent.getBinding(FragmentVacancyFilterAdditionalBinding::inflate),
            listener = listener
        )
    }
}
