/*
 * Gson-mapped page of individual plan services, with pagination counters and records; JSON keys
 * that are absent keep their zero or empty-list defaults.
 */
package com.melrazo.services.data.dto.plan

import com.google.gson.annotations.SerializedName

class IcePageResponseIndividualPlanServiceDTO(
    @SerializedName("currentPage")
    val currentPage: Int = 0,

    @SerializedName("pageSize")
    val pageSize: Int = 0,

    @SerializedName("totalCount")
    val totalCount: Long = 0,

    @SerializedName("records")
    val records: List<IndividualPlanServiceDTO> = listOf()
)
