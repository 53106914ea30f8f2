package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.response.CvLightResponse
import com.melrazo.core.data.network.response.VacancyLightResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @description API для работы с избранным
 */
interface FavoritesApi {
    // Получить список вакансий, которые пользователь сохранил в избранное
    @GET("rt/favorites/candidate-favorites")
    fun getFavoritesVacancies(): Single<List<VacancyLightResponse>>

    // Получить список резюме кандидатов, которые пользователь сохранил в избранное
    @GET("rt/favorites/manager-favorites")
    fun getFavoritesCvs(): Single<List<CvLightResponse>>

    // Сохранить кандидата в избранное
    @POST("rt/favorites/manager-favorites/candidate/{candidateId}/cv/{cvId}")
    fun saveCvInFavorite(
        @Path("candidateId") candidateId: String,
        @Path("cvId") cvId: String
    ): Completable

    // Удалить кандидата из избранного
    @DELETE("rt/favorites/manager-favorites/candidate/{candidateId}/cv/{cvId}")
    fun removeCvFromFavorite(
        @Path("candidateId") candidateId: String,
        @Path("cvId") cvId: String
    ): Completable

    // Сохранить вакансию в избранное
    @POST("rt/favorites/candidate-favorites/company/{companyCode}/vacancy/{vacancyId}")
    fun saveVacancyInFavorite(
        @Path("companyCode") companyCode: String,
        @Path("vacancyId") vacancyId: String
    ): Completable

    // Удалить вакансию из избранного
    @DELETE("rt/favorites/candidate-favorites/company/{companyCode}/vacancy/{vacancyId}")
    fun removeVacancyFromFavorite(
        @Path("companyCode") companyCode: String,
        @Path("vacancyId") vacancyId: String
    ): Completable
}
