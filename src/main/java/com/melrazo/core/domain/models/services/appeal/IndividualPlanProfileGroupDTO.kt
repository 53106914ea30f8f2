/*
 * Gson model holding three text fields of an individual-plan profile group: client groups, client
 * requests and labor-sphere events.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class IndividualPlanProfileGroupDTO(
    @SerializedName("clientGroupsText")
    val clientGroupsText: String,
    @SerializedName("clientRequestsText")
    val clientRequestsText: String,
    @SerializedName("eventsInLaborSphereText")
    val eventsInLaborSphereText: String
)
