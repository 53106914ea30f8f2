/*
 * Both dictionary calls return the response body as a plain String, so any parsing is left to the
 * caller.
 */
package com.melrazo.core.data.network.service.api

import io.reactivex.Single
import retrofit2.http.GET

/**
 * @description Для инициализации работы со справочниками
 */
interface DictionariesApi {
    @GET("api/dictionary/list")
    fun getDictionaries(): Single<String>

    @GET("api/dictionary/get")
    fun getDictionary(): Single<String>
}
