/*
 * Lists the two tabs of the individual plan services screen, each mapped to its title string
 * resource.
 */
package com.melrazo.services.presentation.individual_plan_services

import androidx.annotation.StringRes
import com.melrazo.services.R

enum class IndividualPlanServicesTabs {
    Required,
    Recommended;

    /**
     * Because the when is exhaustive, a new tab won't compile until it has a title.
     */
    @get:StringRes
    val stringResId: Int
        get() = when (this) {
            Required -> R.string.fragment_individual_plan_services_required_tab
            Recommended -> R.string.fragment_individual_plan_services_recommended_tab
        }
}
