/*
 * Gson body for the paged applications query that DocRequestFilter.toRequest builds. created is
 * empty or a [from, to] pair of epoch millis, and the code lists stay null when unset.
 */
package com.melrazo.services.domain.models

import com.google.gson.annotations.SerializedName

data class SznApplicationsRequest(
    @SerializedName("maxResults") val maxResults: Long,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("serviceCode") val serviceCode: List<String>?,
    @SerializedName("state") val state: List<String>?,
    @SerializedName("created") val created: List<Long>,
    @SerializedName("docNumber") val docNumber: List<String> = listOf("string")
)
