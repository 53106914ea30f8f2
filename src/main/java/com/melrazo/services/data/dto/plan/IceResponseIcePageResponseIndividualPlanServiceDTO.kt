/*
 * Gson envelope holding an optional plan-service page under success and an optional error; keys
 * that are missing leave these null.
 */
package com.melrazo.services.data.dto.plan

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

class IceResponseIcePageResponseIndividualPlanServiceDTO(
    @SerializedName("success")
    val success: IcePageResponseIndividualPlanServiceDTO? = null,

    @SerializedName("error")
    val error: IceResponseError? = null
)
