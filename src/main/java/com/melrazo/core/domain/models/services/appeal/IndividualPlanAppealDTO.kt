/*
 * Gson model of an individual-plan appeal: the plan id plus lists of comments, categories,
 * services and visits, each read from its same-named JSON key.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class IndividualPlanAppealDTO(
    @SerializedName("planId")
    val planId: String,
    @SerializedName("appealComments")
    val appealComments: List<AppealComment>,
    @SerializedName("categories")
    val categories: List<AppealCategory>,
    @SerializedName("services")
    val services: List<AppealService>,
    @SerializedName("visits")
    val visits: List<AppealVisit>
)
