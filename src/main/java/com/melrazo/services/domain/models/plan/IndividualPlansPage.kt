/*
 * One page of individual plans parsed by Gson; currentPage and records are nullable, so callers
 * must handle them being absent.
 */
package com.melrazo.services.domain.models.plan

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem

data class IndividualPlansPage(
    @SerializedName("currentPage") val currentPage: Int?,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalCount") val totalCount: Long,
    @SerializedName("records") val records: List<IndividualPlanItem>?
)
