/*
 * Carries a manager id and a nested filter as the JSON body for querying employer responses.
 * Filter holds paging values plus optional criteria. Criteria left null are omitted under Gson's
 * default settings, so only the ones set reach the server.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.InvitationFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterType

class EmployerResponsesRequest(
    @Expose
    @SerializedName("managerId")
    val managerId: String? = null,
    @SerializedName("filter")
    val filter: Filter = Filter(),
) {
    class Filter(
        @Expose
        @SerializedName("maxResults")
        val maxResults: Int? = null,
        @SerializedName("currentPage")
        val currentPage: Int = 0,
        @SerializedName("pageSize")
        val pageSize: Int = 0,
        @SerializedName("showOnlyActive")
        val showOnlyActive: Boolean = false,
        @Expose
        @SerializedName("onlyNew")
        val onlyNew: Boolean? = null,
        @Expose
        @SerializedName("showOnlyType")
        val showOnlyType: ResponsesFilterType? = null,
        @Expose
        @SerializedName("showOnlyUnprocessedResponses")
        val showOnlyUnprocessedResponses: Boolean? = null,
        @Expose
        @SerializedName("responseStatus")
        val responseStatus: List<ResponsesFilterStatus>? = null,
        @Expose
        @SerializedName("invitationStatus")
        val invitationStatus: List<InvitationFilterStatus>? = null,
        @Expose
        @SerializedName("companyCode")
        val companyCode: String? = null,
        @Expose
        @SerializedName("vacancyId")
        val vacancyId: String? = null,
        @Expose
        @SerializedName("regionCode")
        val regionCode: String? = null,
        @Expose
        @SerializedName("companyCodes")
        val companyCodes: List<String>? = null,
    )
}
