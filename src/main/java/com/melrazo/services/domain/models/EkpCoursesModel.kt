/*
 * Holds one page of courses. The secondary constructor copies total and pages from the paging DTO
 * and maps its result through EkpCourseModel.
 */
package com.melrazo.services.domain.models

import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.services.domain.models.dto.PagingResultEkpCourseDTO

data class EkpCoursesModel(
    val total: Long = 0,
    val pages: Long = 0,
    val result: List<EkpCourseModel> = emptyList()
) {
    constructor(dto: PagingResultEkpCourseDTO) : this(
        dto.total,
        dto.pages,
        EkpCourseModel(dto.result)
    )
}
