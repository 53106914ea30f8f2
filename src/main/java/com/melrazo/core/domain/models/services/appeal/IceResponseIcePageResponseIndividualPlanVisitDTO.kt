/*
 * Gson envelope for a paged individual-plan visit reply; a missing success or error key leaves
 * that field null.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

data class IceResponseIcePageResponseIndividualPlanVisitDTO(
    @SerializedName("success")
    val success: IcePageResponseIndividualPlanVisitDTO?,
    @SerializedName("error")
    val error: IceResponseError?
)
