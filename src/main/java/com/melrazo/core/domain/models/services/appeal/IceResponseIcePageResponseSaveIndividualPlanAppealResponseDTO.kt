/*
 * Gson envelope for the paged reply to saving an individual-plan appeal; success or error stays
 * null when its key is absent.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

data class IceResponseIcePageResponseSaveIndividualPlanAppealResponseDTO(
    @SerializedName("success")
    val success: IcePageResponseSaveIndividualPlanAppealResponseDTO?,
    @SerializedName("error")
    val error: IceResponseError?
)
