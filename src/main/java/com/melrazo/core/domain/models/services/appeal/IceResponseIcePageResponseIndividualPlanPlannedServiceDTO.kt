/*
 * Holds a Gson-decoded reply carrying a page of planned services or an error.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

/**
 * A JSON key missing from the reply leaves its field null.
 */
data class IceResponseIcePageResponseIndividualPlanPlannedServiceDTO(
    @SerializedName("success")
    val success: IcePageResponseIndividualPlanPlannedServiceDTO?,
    @SerializedName("error")
    val error: IceResponseError?
)
