package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.response.Nationality
import io.reactivex.Single
import retrofit2.http.GET

/**
 * @description API для работы с национальностями.
 */
interface NationalitiesApi {
    // Возвращает лист всех гражданств
    @GET("rt/nationalities")
    fun getNationalities(): Single<List<Nationality>>
}
