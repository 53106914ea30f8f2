/*
 * Endpoints for saved auto-search filters, split into matching CV and vacancy variants under
 * rt/auto-search. Create and update post a request body and return the stored filter. Delete,
 * subscribe and unsubscribe address a filter by its id in the path and return only completion, and
 * the two GET calls list every filter of one kind.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.CvCreateAutoSearchRequest
import com.melrazo.core.data.network.request.CvUpdateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyCreateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyUpdateAutoSearchRequest
import com.melrazo.core.data.network.response.CvAutoSearchFilterResponse
import com.melrazo.core.data.network.response.VacancyAutoSearchFilterResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @description API для работы с автопоиском резюме или вакансий.
 */
interface AutoSearchApi {
    /**
     * Creating returns the filter as stored, which carries the id that the delete and subscribe
     * calls need.
     */
    @POST("rt/auto-search/vacancies/create")
    fun createVacanciesFilter(
        @Body autoSearchVacanciesCreateRequest: VacancyCreateAutoSearchRequest
    ): Single<VacancyAutoSearchFilterResponse>

    @POST("rt/auto-search/cvs/create")
    fun createCvsFilter(
        @Body autoSearchCvsCreateRequest: CvCreateAutoSearchRequest
    ): Single<CvAutoSearchFilterResponse>

    /**
     * The id fills the {id} segment, and DELETE sends no body.
     */
    @DELETE("rt/auto-search/cvs/{id}")
    fun deleteCvsFilter(
        @Path("id") id: String
    ): Completable

    @DELETE("rt/auto-search/vacancies/{id}")
    fun deleteVacanciesFilter(
        @Path("id") id: String
    ): Completable

    /**
     * Takes no parameters and returns the whole list in one response.
     */
    @GET("rt/auto-search/cvs")
    fun getCvsFilter(): Single<List<CvAutoSearchFilterResponse>>

    @GET("rt/auto-search/vacancies")
    fun getVacanciesFilter(): Single<List<VacancyAutoSearchFilterResponse>>

    /**
     * Subscribe and unsubscribe use POST with the id in the path and no body.
     */
    @POST("rt/auto-search/cvs/subscribe/{id}")
    fun subscribeCvsFilter(
        @Path("id") id: String
    ): Completable

    @POST("rt/auto-search/vacancies/subscribe/{id}")
    fun subscribeVacanciesFilter(
        @Path("id") id: String
    ): Completable

    @POST("rt/auto-search/cvs/unsubscribe/{id}")
    fun unsubscribeCvsFilter(
        @Path("id") id: String
    ): Completable

    @POST("rt/auto-search/vacancies/unsubscribe/{id}")
    fun unsubscribeVacanciesFilter(
        @Path("id") id: String
    ): Completable

    /**
     * Update posts to the collection path with no id in the URL, unlike delete and subscribe.
     */
    @POST("rt/auto-search/cvs")
    fun updateCvsFilter(
        @Body autoSearchCvsUpdateRequest: CvUpdateAutoSearchRequest
    ): Single<CvAutoSearchFilterResponse>

    /**
     * Works like the CV update, returning the vacancy filter as the server sends it back.
     */
    @POST("rt/auto-search/vacancies")
    fun updateVacanciesFilter(
        @Body autoSearchVacanciesUpdateRequest: VacancyUpdateAutoSearchRequest
    ): Single<VacancyAutoSearchFilterResponse>
}
