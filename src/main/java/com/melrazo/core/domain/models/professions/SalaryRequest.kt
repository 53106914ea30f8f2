/*
 * Non-null request body that Gson serializes under these names. SalaryParams.toSalaryRequest
 * builds it only after its checks pass.
 */
package com.melrazo.core.domain.models.professions

import com.google.gson.annotations.SerializedName

class SalaryRequest(
        @SerializedName("stateRegionCode")
        val stateRegionCode: String,

        @SerializedName("typicalPositionId")
        val typicalPositionId: String,

        @SerializedName("skillIds")
        val skillIds: List<String>,

        @SerializedName("experienceYears")
        val experienceYears: Int,
)
