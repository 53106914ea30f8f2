/*
 * Paged query for a candidate's interview calendar: page 0 with 25 items by default, narrowed by
 * optional term, ordering, candidate IDs and start and end date lists.
 */
package com.melrazo.core.data.network.request.interviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * candidateId defaults to an empty list rather than null, unlike the other filters, so it always
 * has a value.
 */
class InterviewsCandidateCalendarRequest (
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 25,
    @Expose
    @SerializedName("term")
    val term: String? = null,
    @Expose
    @SerializedName("orderItem")
    val orderItem: Any? = null,
    @Expose
    @SerializedName("candidateId")
    val candidateId: List<String> = listOf(),
    @Expose
    @SerializedName("dateStart")
    val dateStart: List<String>? = null,
    @Expose
    @SerializedName("dateEnd")
    val dateEnd: List<String>? = null
)
