/*
 * Holds the Gson-parsed reply to saving an individual-plan appeal: plan id and message.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class SaveIndividualPlanAppealResponseDTO(
    @SerializedName("planId")
    val planId: String,

    @SerializedName("message")
    val message: String
)
