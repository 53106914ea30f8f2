/*
 * Reads an integer setting, with the ConfigKey value filling the last path segment.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.enums.ConfigKey
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApi {
    // Возвращает целочисленное значение настройки по ключу
    @GET("rt/config/int/{key}")
    fun getConfigInt(@Path("key") key: ConfigKey): Single<Int>
}
