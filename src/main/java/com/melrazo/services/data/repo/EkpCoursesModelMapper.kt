/*
 * A function object that wraps a paged course response DTO in an EkpCoursesModel through its
 * constructor, with no other transformation.
 */
package com.melrazo.services.data.repo

import com.melrazo.services.domain.models.EkpCoursesModel
import com.melrazo.services.domain.models.dto.PagingResultEkpCourseDTO

private object EkpCoursesModelMapper : (PagingResultEkpCourseDTO) -> EkpCoursesModel {
    override fun invoke(params: PagingResultEkpCourseDTO): EkpCoursesModel {
        return EkpCoursesModel(params)
    }
}

internal fun PagingResultEkpCourseDTO.toModel(): EkpCoursesModel = EkpCoursesModelMapper(this)
