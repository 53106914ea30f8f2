/*
 * A function object that passes a filter DTO to the API's getEkpCourses call and returns its
 * Single unchanged. JvmSuppressWildcards keeps the JVM signature of the generic result type free
 * of wildcards.
 */
package com.melrazo.services.data.repo

import com.melrazo.core.domain.models.services.dto.EkpCourseFilterDTO
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.domain.models.dto.PagingResultEkpCourseDTO
import io.reactivex.Single

private class EkpCoursesFetcher(
    private val receiver: ServicesApi
) : (EkpCourseFilterDTO) -> Single<@JvmSuppressWildcards PagingResultEkpCourseDTO> {
    override fun invoke(params: EkpCourseFilterDTO): Single<PagingResultEkpCourseDTO> {
        return receiver.getEkpCourses(params)
    }
}
