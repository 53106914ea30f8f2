/*
 * Decides which plan actions to show for a plan, for both the item model and the card model. Each
 * enum entry is tested against the plan's state and two flags. Both properties turn the nullable
 * flags into Booleans and pass them to one shared filter.
 */
package com.melrazo.services.presentation.view.plan

import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.models.services.plan.IndividualPlansState

/**
 * A null isAppealPossible or claimUnemploymentBenefits counts as false. That hides StartAppeal but
 * leaves NeedCall offered.
 */
val IndividualPlanItem.actions: List<IndividualPlanAction>
    get() = actionsFor(state, isAppealPossible == true, claimUnemploymentBenefits == true)

val IndividualPlanCardDTO.actions: List<IndividualPlanAction>
    get() = actionsFor(state, isAppealPossible == true, claimUnemploymentBenefits == true)

private fun actionsFor(
    state: IndividualPlansState?,
    isAppealPossible: Boolean,
    claimUnemploymentBenefits: Boolean
): List<IndividualPlanAction> {
    // Enum declaration order is kept. For example, state Approval with an appeal possible and no
    // benefit claim yields Approve, StartAppeal, Reject and NeedCall. Any state other than
    // Approval or Approved yields an empty list.
    return IndividualPlanAction.entries.filter {
        it.canApplyActionTo(
            state = state,
            isAppealPossible = isAppealPossible,
            isUnemployed = claimUnemploymentBenefits
        )
    }.toList()
}

private fun IndividualPlanAction.canApplyActionTo(
    state: IndividualPlansState?,
    isAppealPossible: Boolean,
    isUnemployed: Boolean
): Boolean {
    // The when is exhaustive, so a new enum entry fails to compile until it gets a rule here.
    return when (this) {
        IndividualPlanAction.Approve -> state == IndividualPlansState.Approval
        IndividualPlanAction.StartAppeal -> state == IndividualPlansState.Approval && isAppealPossible
        IndividualPlanAction.Reject -> state == IndividualPlansState.Approval
        // NeedCall is withheld whenever the plan claims unemployment benefits.
        IndividualPlanAction.NeedCall -> state == IndividualPlansState.Approval && !isUnemployed
        IndividualPlanAction.ToMyCalendar -> state == IndividualPlansState.Approved
    }
}
