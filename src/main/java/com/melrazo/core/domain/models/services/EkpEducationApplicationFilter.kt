/*
 * Paging settings plus optional search criteria, sent to the server through Gson under the
 * annotated keys.
 */
package com.melrazo.core.domain.models.services

import com.google.gson.annotations.SerializedName

/**
 * Program and state criteria are lists, so several values can be sent in one filter.
 */
data class EkpEducationApplicationFilter(
    @SerializedName("maxResults") val maxResults: Int,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("studentName") val studentName: String?,
    @SerializedName("docNumber") val docNumber: String?,
    @SerializedName("contractNumber") val contractNumber: String?,
    @SerializedName("programId") val programId: List<String>?,
    @SerializedName("state") val state: List<String>?
)
