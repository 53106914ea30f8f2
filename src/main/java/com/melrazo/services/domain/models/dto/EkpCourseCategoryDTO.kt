/*
 * Course category parsed by Gson from JSON: each value is read from the key in its SerializedName,
 * including the not_active and isUnemployed flags and funding source.
 */
package com.melrazo.services.domain.models.dto

import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

@Stable
class EkpCourseCategoryDTO(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("tooltip") val tooltip: String,
    @SerializedName("not_active") val notActive: Boolean,
    @SerializedName("isUnemployed") val isUnemployed: Boolean,
    @SerializedName("funding_source") val fundingSource: String
)
