/*
 * Gson maps one page of planned-service results: currentPage and pageSize describe this page, and
 * totalCount, a Long, covers all records.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.IceBreadcrumbTDO

data class IcePageResponseIndividualPlanPlannedServiceDTO(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalCount")
    val totalCount: Long,
    @SerializedName("breadcrumbs")
    val breadcrumbs: List<IceBreadcrumbTDO>?,
    @SerializedName("records")
    val records: List<IndividualPlanPlannedServiceDTO>?,
    @SerializedName("dataValues")
    val dataValues: IndividualPlanPlannedServiceDTO?
)
