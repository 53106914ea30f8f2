package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.IceBreadcrumbTDO

/**
 * Class representing a page of [SaveIndividualPlanAppealResponseDTO]
 */
data class IcePageResponseSaveIndividualPlanAppealResponseDTO(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalCount")
    val totalCount: Long,
    @SerializedName("breadcrumbs")
    val breadcrumbs: List<IceBreadcrumbTDO>?,
    @SerializedName("records")
    val records: List<SaveIndividualPlanAppealResponseDTO>?,
    @SerializedName("dataValues")
    val dataValues: SaveIndividualPlanAppealResponseDTO?
)
