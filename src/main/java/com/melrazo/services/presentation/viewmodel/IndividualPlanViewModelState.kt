/*
 * Describes what the individual plan screen can show: progress while the plan loads, or the form
 * of the loaded plan card, which is null when the load failed.
 */
package com.melrazo.services.presentation.viewmodel

import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO

sealed class IndividualPlanViewModelState {

    data object ShowProgress : IndividualPlanViewModelState()

    data class ShowForm(val plan: IndividualPlanCardDTO?) : IndividualPlanViewModelState()
}
