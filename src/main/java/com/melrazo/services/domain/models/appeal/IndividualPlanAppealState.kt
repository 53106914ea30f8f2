/*
 * Four plain values naming individual plan appeal states, carrying no data.
 */
package com.melrazo.services.domain.models.appeal

enum class IndividualPlanAppealState {
    ProfileGroups,
    SuitableJobs,
    PlannedServices,
    Visits,
}
