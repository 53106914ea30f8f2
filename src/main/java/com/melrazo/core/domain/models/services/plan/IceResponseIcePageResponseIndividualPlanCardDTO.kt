/*
 * Pairs a page of plan cards with an error object in one response envelope.
 */
package com.melrazo.core.domain.models.services.plan

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

data class IceResponseIcePageResponseIndividualPlanCardDTO(
    @SerializedName("success") val success: IcePageResponseIndividualPlanCardDTO,
    @SerializedName("error") val error: IceResponseError
)
