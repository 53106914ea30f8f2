/*
 * Derived views of a plan item that put defaults in place of missing server values.
 */
package com.melrazo.services.domain.models.plan

import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.models.services.plan.IndividualPlansState

/**
 * Completed always reads as 100, whatever completionPercent holds; any other state passes
 * completionPercent through, which may be null.
 */
val IndividualPlanItem.progressPercent: Int?
    get() = if (state == IndividualPlansState.Completed) 100 else completionPercent

val IndividualPlanItem.stateOrDraft: IndividualPlansState
    get() = state ?: IndividualPlansState.Draft
