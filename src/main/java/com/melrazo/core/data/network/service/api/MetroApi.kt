package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.response.MetroResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * @description API для работы со станциями метро.
 */
interface MetroApi {
    // Возвращает список всех станций метро
    @GET("rt/metro/all")
    fun getMetro(): Single<List<MetroResponse>>

    // Возвращает список станций метро по cityCode
    @GET("rt/metro/{cityCode}")
    fun getMetroByCityCode(@Path("cityCode") cityCode: String): Single<List<MetroResponse>>
}
