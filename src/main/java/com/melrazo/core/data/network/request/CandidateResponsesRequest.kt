/*
 * Gson request body for listing candidate responses with paging and optional filters. A default
 * Gson skips nulls, so filters left at null are dropped. currentPage, pageSize and showOnlyActive
 * are written even at their defaults of 0, 0 and false.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.InvitationFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterType

class CandidateResponsesRequest(
    @SerializedName("currentPage") val currentPage: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @Expose @SerializedName("candidateId") val candidateId: String? = null,
    @Expose @SerializedName("onlyNew") val onlyNew: Boolean? = null,
    @SerializedName("showOnlyActive") val showOnlyActive: Boolean = false,
    @Expose @SerializedName("showOnlyType") val showOnlyType: ResponsesFilterType? = null,
    @Expose @SerializedName("showOnlyUnprocessedResponses") val showOnlyUnprocessedResponses: Boolean? = null,
    @Expose @SerializedName("responseStatus") val responseStatus: List<ResponsesFilterStatus>? = null,
    @Expose @SerializedName("invitationStatus") val invitationStatus: List<InvitationFilterStatus>? = null,
    @Expose @SerializedName("cvId") val cvId: String? = null,
    @Expose @SerializedName("maxResults") val maxResults: Int? = null,
)
