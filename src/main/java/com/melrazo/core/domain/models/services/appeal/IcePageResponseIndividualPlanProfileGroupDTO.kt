/*
 * Gson maps one page of profile-group results: currentPage and pageSize describe this page, and
 * totalCount, a Long, covers all records.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.IceBreadcrumbTDO

data class IcePageResponseIndividualPlanProfileGroupDTO(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalCount")
    val totalCount: Long,
    @SerializedName("breadcrumbs")
    val breadcrumbs: List<IceBreadcrumbTDO>?,
    @SerializedName("records")
    val records: List<IndividualPlanProfileGroupDTO>?,
    @SerializedName("dataValues")
    val dataValues: IndividualPlanProfileGroupDTO?
)
