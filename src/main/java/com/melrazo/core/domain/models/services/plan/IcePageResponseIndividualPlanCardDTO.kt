/*
 * Gson maps one page of individual plan cards here: paging counters, optional breadcrumbs and an
 * optional record list.
 */
package com.melrazo.core.domain.models.services.plan

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.IceBreadcrumbTDO

/**
 * dataValues carries a single card apart from the records list.
 */
data class IcePageResponseIndividualPlanCardDTO(
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalCount") val totalCount: Long,
    @SerializedName("breadcrumbs") val breadcrumbs: List<IceBreadcrumbTDO>?,
    @SerializedName("records") val records: List<IndividualPlanCardDTO>?,
    @SerializedName("dataValues") val dataValues: IndividualPlanCardDTO
)
