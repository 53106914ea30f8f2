/*
 * Declares the Retrofit HTTP endpoints behind NetworkDictionaryApi, one pair per dictionary kind,
 * where the second overload inserts a parent path segment. Results are wrapped in Response, so
 * HTTP error codes come back as values instead of exceptions.
 */
package com.melrazo.dictionary.api.real

import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and ignores any path
 * in the base URL.
 */
internal interface RetrofitDictionaryApi {

    @GET("/rt/v1/forms/reference/{referenceId}")
    suspend fun getDictionary(
        @Path("referenceId") referenceId: String,
        @Query("term") term: String?
    ): Response<FJDictionary>

    @GET("/rt/v1/forms/reference/{referenceId}/parent/{parent}")
    suspend fun getDictionary(
        @Path("referenceId") referenceId: String,
        @Path("parent") parent: String,
        @Query("term") term: String?
    ): Response<FJDictionary>

    @GET("/rt/v1/forms/reference/{referenceId}/full")
    suspend fun getDictionaryFull(
        @Path("referenceId") referenceId: String,
        @Query("term") term: String?
    ): Response<FJDictionary>

    @GET("/rt/v1/forms/reference/{referenceId}/parent/{parent}/full")
    suspend fun getDictionaryFull(
        @Path("referenceId") referenceId: String,
        @Path("parent") parent: String,
        @Query("term") term: String?
    ): Response<FJDictionary>

    @GET("/rt/v1/forms/prrReference/{referenceId}")
    suspend fun getDictionaryPrr(
        @Path("referenceId") referenceId: String,
        @Query("term") term: String?
    ): Response<List<FJDictionaryItem>>

    @GET("/rt/v1/forms/prrReference/{referenceId}/parent/{parent}")
    suspend fun getDictionaryPrr(
        @Path("referenceId") referenceId: String,
        @Path("parent") parent: String,
        @Query("term") term: String?
    ): Response<List<FJDictionaryItem>>

    /**
     * CZN takes no path segments; a null serviceCode is omitted and each params entry becomes one
     * more query parameter.
     */
    @GET("/rt/v1/forms/czn/filter")
    suspend fun getDictionaryCzn(
        @Query("regionCode") regionCode: String,
        @Query("serviceCode") serviceCode: String?,
        @QueryMap params: Map<String, String>
    ): Response<FJDictionary>

}
