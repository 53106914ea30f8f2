/*
 * Holds the paging body for the support-measure and service-catalog POST endpoints, which Gson
 * serializes under the annotated field names.
 */
package com.melrazo.services.data.api

import com.google.gson.annotations.SerializedName

data class SupportMeasuresRequest(
        @SerializedName("maxResults")
        val maxResults: Int?,
        @SerializedName("currentPage")
        val currentPage: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("userRegion")
        val userRegion: String
)
