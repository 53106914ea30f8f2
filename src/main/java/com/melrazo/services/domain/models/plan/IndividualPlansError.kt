/*
 * Error body parsed by Gson for individual-plan requests: a numeric code and a message.
 */
package com.melrazo.services.domain.models.plan

import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

@Stable
data class IndividualPlansError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
