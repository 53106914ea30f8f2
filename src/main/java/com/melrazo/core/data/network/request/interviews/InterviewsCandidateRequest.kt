/*
 * Paged filter for a candidate's interview list: by default it asks for page 0 with 25 items, and
 * each list filter (company, vacancy, CV, status, active) stays null unless set.
 */
package com.melrazo.core.data.network.request.interviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * orderItem is typed Any?, so Gson serializes whatever object is passed according to its runtime
 * type.
 */
class InterviewsCandidateRequest (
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
    @SerializedName("companyName")
    val companyName: List<String>? = null,
    @Expose
    @SerializedName("vacancyName")
    val vacancyName: List<String>? = null,
    @Expose
    @SerializedName("cvId")
    val cvId: List<String>? = null,
    @Expose
    @SerializedName("status")
    val status: List<String>? = null,
    @Expose
    @SerializedName("active")
    val active: List<Boolean>? = null
)
