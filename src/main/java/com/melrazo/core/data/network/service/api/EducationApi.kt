/*
 * Education lookups: an institution search by free-text query and three reference lists (profile
 * education levels, all education levels and ObplCourseDTO entries), each decoded into DTO lists.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.domain.models.dto.EducationLevelDTO
import com.melrazo.core.domain.models.dto.EducationalInstitutionDTO
import com.melrazo.core.domain.models.dto.ObplCourseDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @description API для работы с образованием.
 */
interface EducationApi {
    // Возвращает список образовательных учреждений по запросу пользователя
    @GET("rt/educational-institutions/search")
    fun searchInstitutions(@Query("query") query: String): Single<List<EducationalInstitutionDTO>>

    // Возвращает список уровней образования для профиля
    @GET("rt/educationLevels/profile")
    fun getProfileEducationLevels(): Single<List<EducationLevelDTO>>

    // Возвращает список уровней образования
    @GET("rt/educationLevels")
    fun getEducationLevels(): Single<List<EducationLevelDTO>>

    /**
     * Unlike most calls here, this one sits under the versioned rt/v1 prefix and takes no
     * parameters.
     */
    @GET("rt/v1/obplCourses")
    fun getObplCourses(): Single<List<ObplCourseDTO>>
}
