/*
 * Gson model for a median salary range, read from the medianSalaryFrom and medianSalaryTo JSON
 * keys.
 */
package com.melrazo.core.data.network.response.median_salary

import com.google.gson.annotations.SerializedName

class MedianSalaryResponse(
    @SerializedName("medianSalaryFrom") val medianSalaryFrom: Int,
    @SerializedName("medianSalaryTo") val medianSalaryTo: Int
)
