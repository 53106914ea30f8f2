/*
 * Paged filter for an employer's interview list with the same paging and term fields as the
 * candidate request, filtering instead by fio, region code, vacancy ID, status and active flag.
 */
package com.melrazo.core.data.network.request.interviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterviewsEmployerRequest (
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
    @SerializedName("fio")
    val fio: List<String>? = null,
    @Expose
    @SerializedName("regionCode")
    val regionCode: List<String>? = null,
    @Expose
    @SerializedName("vacancyId")
    val vacancyId: List<String>? = null,
    @Expose
    @SerializedName("status")
    val status: List<String>? = null,
    @Expose
    @SerializedName("active")
    val active: List<Boolean>? = null
)
