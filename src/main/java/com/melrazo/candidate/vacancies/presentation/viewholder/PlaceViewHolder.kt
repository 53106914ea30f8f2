/*
 * Renders the place section of the vacancy filter list, which is a region row and a relocation
 * switch. create inflates the layout and passes the binding to the private constructor. init wires
 * both views to the adapter's InteractionListener once, and bind can run repeatedly to copy the
 * current VacancyFilterParams into the views. The holder keeps no filter state: user actions go
 * out through the listener, and the views change again only when bind receives new params.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyFilterPlaceBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.RegionUtil

/**
 * ViewHolder for the place filter parameters, including city/region and
 * the relocation switch.
 * params: [binding] - binding for the fragments' views container
 * params: [listener] - listener for user interactions
 */
class PlaceViewHolder private constructor(
    private val binding: FragmentVacancyFilterPlaceBinding,
    listener: VacancyFilterAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    // Text shown when no region is selected
    private val textAll = getString(R.string.all)

    /**
     * Listeners are set once per holder instead of in bind, so rebinding never stacks callbacks.
     * The listener is only captured by these lambdas, which is why it is not kept as a field.
     */
    init {
        with(binding) {
            // Set region click listener
            fragmentVacancyFilterRegion.setOnSingleClickListener {
                listener.onRegionClick()
            }

            // Set relocation switch change listener
            fragmentVacancyFilterRelocationSwitch.setOnSingleClickListener {
                // The switch value is read at click time and forwarded as it is. Nothing here
                // writes it back, so only a later bind realigns isChecked with isMobilityProgram.
                listener.onRelocationSwitchChange(
                    binding.fragmentVacancyFilterRelocationSwitch.isChecked
                )
            }
        }
    }

    /**
     * Binds the data to the views.
     * params: [filterParams] - current filter parameters
     */
    fun bind(filterParams: VacancyFilterParams) =
        with(binding) {
            // Set region name as the subtitle
            fragmentVacancyFilterRegion.setSubtitle(getRegionName(filterParams))

            // Set relocation switch checked state
            fragmentVacancyFilterRelocationSwitch.isChecked = filterParams.isMobilityProgram
        }

    /**
     * The region pair and textAll go to RegionUtil together, so the subtitle text comes entirely
     * from that helper.
     */
    private fun getRegionName(filterParams: VacancyFilterParams) =
        RegionUtil.getRegionName(
            filterParams.region,
            filterParams.subRegion,
            textAll,
        )

    companion object {

        /**
         * Creates a new instance of [PlaceViewHolder].
         * params: [parent] - parent view group
         * params: [listener] - listener for user interactions
         * return: [PlaceViewHolder] - created view holder object
         */
        fun create(
            parent: ViewGroup,
            listener: VacancyFilterAdapter.InteractionListener
        ): PlaceViewHolder {
            val binding = parent.getBinding<FragmentVacancyFilterPlaceBinding>(
                FragmentVacancyFilterPlaceBinding::inflate
            )
            return PlaceViewHolder(binding, listener)
        }
    }
}
