/*
 * A function object that turns filter parameters into the request DTO by delegating to the
 * toEkpCourseFilterDTO extension.
 */
package com.melrazo.services.data.repo

import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.dto.EkpCourseFilterDTO

private object EkpCourseFilterDtoMapper : (EkpCourseFilterParams) -> EkpCourseFilterDTO  {
    override fun invoke(params: EkpCourseFilterParams): EkpCourseFilterDTO {
        return params.toEkpCourseFilterDTO()
    }
}

internal fun EkpCourseFilterParams.toDto(): EkpCourseFilterDTO = EkpCourseFilterDtoMapper(this)
