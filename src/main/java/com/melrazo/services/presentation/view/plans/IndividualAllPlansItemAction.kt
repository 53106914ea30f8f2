/*
 * Chooses the navigation actions a plan offers in the plans list, for both item and card models,
 * through one shared filter. The choice depends on the plan's state and on whether it has an
 * approval date.
 */
package com.melrazo.services.presentation.view.plans

import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.models.services.plan.IndividualPlansState

val IndividualPlanItem.actions: List<IndividualAllPlansAction>
    get() = actionsFor(state, dateOfApproval)

val IndividualPlanCardDTO.actions: List<IndividualAllPlansAction>
    get() = actionsFor(state, dateOfApproval)

/**
 * In state Approval, exactly one of GoToApproval or GoToApproveChanges applies, depending on
 * whether dateOfApproval is null. Draft gives GoToDraft then GoToDetails, Approved gives only
 * GoToDetails, and Correction gives an empty list.
 */
private fun actionsFor(state: IndividualPlansState?, dateOfApproval: Long?): List<IndividualAllPlansAction> {
    return IndividualAllPlansAction.entries.filter {
        it.canApplyActionTo(state = state, dateOfApproval = dateOfApproval)
    }.toList()
}

private fun IndividualAllPlansAction.canApplyActionTo(
    state: IndividualPlansState?,
    dateOfApproval: Long?
): Boolean {
    return when (this) {
        IndividualAllPlansAction.GoToApproval -> state == IndividualPlansState.Approval && dateOfApproval == null
        IndividualAllPlansAction.GoToDraft -> state == IndividualPlansState.Draft
        IndividualAllPlansAction.GoToApproveChanges -> state == IndividualPlansState.Approval && dateOfApproval != null
        // Every state except Approval and Correction, Draft included, gets the details button.
        IndividualAllPlansAction.GoToDetails -> state != IndividualPlansState.Approval && state != IndividualPlansState.Correction
    }
}
