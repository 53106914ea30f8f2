/*
 * Maps each IndividualPlansState to the string resource id of its status label, which callers
 * resolve to display text.
 */
package com.melrazo.services.presentation.view.plans

import com.melrazo.core.domain.models.services.plan.IndividualPlansState
import com.melrazo.services.R

/**
 * The receiver is non-null, unlike stateColor. The when has no else, so a new state won't compile
 * until it gets a label.
 */
fun IndividualPlansState.getTitleResId(): Int =
    when (this) {
        IndividualPlansState.Draft -> R.string.individual_plan_status_draft
        IndividualPlansState.Approval -> R.string.individual_plan_status_approval
        IndividualPlansState.Approved -> R.string.individual_plan_status_approved
        IndividualPlansState.NotApproved -> R.string.individual_plan_status_not_approved
        IndividualPlansState.Completed -> R.string.individual_plan_status_completed
        IndividualPlansState.Appeal -> R.string.individual_plan_status_appeal
        IndividualPlansState.Correction -> R.string.individual_plan_status_correction
    }
