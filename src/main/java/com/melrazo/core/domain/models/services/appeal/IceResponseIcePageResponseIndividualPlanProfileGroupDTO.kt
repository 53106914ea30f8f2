/*
 * Holds a Gson-decoded reply carrying a page of profile groups or an error.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

/**
 * Either field may be null when its JSON key is absent.
 */
data class IceResponseIcePageResponseIndividualPlanProfileGroupDTO(
    @SerializedName("success")
    val success: IcePageResponseIndividualPlanProfileGroupDTO?,
    @SerializedName("error")
    val error: IceResponseError?
)
