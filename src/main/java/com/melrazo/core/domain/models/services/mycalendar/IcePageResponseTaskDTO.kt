/*
 * Describes one page of calendar tasks, with its position, its size, the total count, the task
 * lists and a derived page count.
 */
package com.melrazo.core.domain.models.services.mycalendar

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.IceBreadcrumbTDO

/**
 * For example, pages with totalCount 25 and pageSize 10 is 2, plus 1 for the remainder, giving 3.
 * A pageSize of 0 throws ArithmeticException when pages is read.
 */
data class IcePageResponseTaskDTO (
    @SerializedName("currentPage")
    val currentPage: Long,

    @SerializedName("pageSize")
    val pageSize: Long,

    @SerializedName("totalCount")
    val totalCount: Long,

    @SerializedName("breadcrumbs")
    val breadcrumbs: List<IceBreadcrumbTDO>?,

    @SerializedName("records")
    val records: List<ServiceTaskTDO>?,

    @SerializedName("dataValues")
    val dataValues: List<ServiceTaskTDO>?,
) {
    // Page count, rounded up for a partial last page; computed when read, as Gson runs no initializer
    val pages: Long get() = totalCount / pageSize + if (totalCount % pageSize > 0) 1 else 0
}
