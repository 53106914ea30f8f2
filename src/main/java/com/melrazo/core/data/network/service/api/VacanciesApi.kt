/*
 * Retrofit endpoints for vacancies: view marks, employer lists, filtered search, create, delete,
 * visibility changes, photo management, name suggestions and lookup by company. Editing calls
 * return either the resulting VacancyDTO or a HasDocsResponseDTOVacancyDTO wrapper. The view mark
 * returns a Completable.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.dto.HasDocsResponseDTOVacancyDTO
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.request.VacanciesRequest
import com.melrazo.core.data.network.response.VacanciesLightResponse
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VacanciesApi {

    @PUT("rt/views/vacancy/{vacancyId}")
    fun setVacancyViewed(@Path("vacancyId") id: String): Completable

    @GET("rt/v1/vacancies")
    fun getVacanciesForEmployer(): Single<List<VacancyDTO>>

    @POST("rt/vacancies/filter")
    fun getVacancies(@Body request: VacanciesRequest): Single<VacanciesLightResponse>

    @POST("rt/v1/vacancies/managers/manager")
    fun createVacancy(@Body body: VacancyDTO): Single<VacancyDTO>

    /**
     * Deletion uses the unversioned path and returns the wrapper rather than a bare VacancyDTO.
     */
    @DELETE("rt/vacancies/{vacancyId}")
    fun deleteVacancy(@Path("vacancyId") id: String): Single<HasDocsResponseDTOVacancyDTO>

    /**
     * A PUT with no body, which sends only the vacancy id.
     */
    @PUT("rt/v1/vacancies/{vacancyId}")
    fun updateVacancyPublishDate(@Path("vacancyId") id: String): Single<VacancyDTO>

    /**
     * The two visibility calls use different paths and return types. Retrofit's string conversion
     * fills the enum path segment, and by default it uses toString.
     */
    @PUT("rt/v1/vacancies/{vacancyId}/changeVisibility/{visibility}")
    fun changeVisibility(
        @Path("vacancyId") id: String,
        @Path("visibility") visibility: VisibilityType
    ): Single<HasDocsResponseDTOVacancyDTO>

    @PUT("rt/v1/vacancies/{vacancyId}/visibility/{visibility}")
    fun updateVacancyVisibility(
        @Path("vacancyId") id: String,
        @Path("visibility") visibility: VisibilityType
    ): Single<VacancyDTO>

    /**
     * Sends the list of FileUpdateRequest as the request body rather than as multipart parts.
     */
    @POST("rt/v1/vacancies/{vacancyId}/photo")
    fun uploadVacancyPhoto(
        @Path("vacancyId") vacancyId: String,
        @Body body: List<FileUpdateRequest>
    ): Single<VacancyDTO>

    // DELETE with a body needs @HTTP, since Retrofit's @DELETE does not allow @Body
    @HTTP(method = "DELETE", path = "rt/v1/vacancies/{vacancyId}/photo", hasBody = true)
    fun deleteVacancyPhoto(@Path("vacancyId") vacancyId: String, @Body urls: List<String>): Single<VacancyDTO>

    /**
     * When Kotlin callers omit limit it defaults to 50. term is always sent.
     */
    @GET("rt/v1/vacancyNames")
    fun getVacancyNames(@Query("term") queryText: String, @Query("limit") limit: Int = 50): Single<List<String>>

    @GET("rt/v1/vacancies/{vacancyId}/companies/{companyId}")
    fun getVacancyByCompany(
        @Path("vacancyId") vacancyId: String,
        @Path("companyId") companyId: String
    ): Single<VacancyDTO>

}
