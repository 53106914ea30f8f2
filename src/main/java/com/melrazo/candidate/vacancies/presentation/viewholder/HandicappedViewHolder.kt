/*
 * Binds the disability part of the vacancy filter list: one switch for the disability quota and
 * one for disabled people. Listeners are set once in init and report through the adapter's
 * InteractionListener. bind only copies quoted and socialProtectedExtra from VacancyFilterParams
 * onto the switches.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyFilterHandicappedBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnSingleClickListener

internal class HandicappedViewHolder private constructor(
    private val binding: FragmentVacancyFilterHandicappedBinding,
    listener: VacancyFilterAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.fragmentVacancyFilterDisabilityQuota) {
            // The value sent is the switch's state at click time; the programmatic isChecked
            // assignments in bind raise no click, so they never reach the listener.
            setOnSingleClickListener {
                listener.onDisabilityQuotaSwitchChange(binding.fragmentVacancyFilterDisabilityQuota.isChecked)
            }
        }

        with(binding.fragmentVacancyFilterDisabledPeopleSwitch) {
            setOnSingleClickListener {
                listener.onDisabledPeopleSwitchChange(binding.fragmentVacancyFilterDisabledPeopleSwitch.isChecked)
            }
        }
    }

    fun bind(filterParams: VacancyFilterParams) {
        with(binding) {
            // quoted drives the quota switch and socialProtectedExtra drives the disabled-people
            // switch; swapping them would show each filter on the other control.
            fragmentVacancyFilterDisabilityQuota.isChecked = filterParams.quoted
            fragmentVacancyFilterDisabledPeopleSwitch.isChecked = filterParams.socialProtectedExtra
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: VacancyFilterAdapter.InteractionListener) =
            HandicappedViewHolder(
                binding = parent.getBinding(FragmentVacancyFilterHandicappedBinding::inflate),
                listener = listener
            )
    }
}
