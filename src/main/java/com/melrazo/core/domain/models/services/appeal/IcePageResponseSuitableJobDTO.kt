package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.IceBreadcrumbTDO

/**
 * Class representing a list containing SuitableJob
 */
data class IcePageResponseSuitableJobDTO(@SerializedName("currentPage") val currentPage: Int,
                                         @SerializedName("pageSize") val pageSize: Int,
                                         @SerializedName("totalCount") val totalCount: Long,
                                         @SerializedName("breadcrumbs") val breadcrumbs: List<IceBreadcrumbTDO>,
                                         @SerializedName("records") val records: List<SuitableJobDTO>?,
                                         @SerializedName("dataValues") val dataValues: SuitableJobDTO?)
