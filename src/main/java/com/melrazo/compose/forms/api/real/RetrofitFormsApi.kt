/*
 * Declares the forms HTTP endpoints, and Retrofit generates their implementation. The paths have
 * no leading slash, so they append to the base URL's path. The form's own address always travels
 * as the "url" query parameter. Drafts are addressed by a serviceId path segment together with
 * that url, and the same pair reads, stores and deletes one draft.
 */
package com.melrazo.compose.forms.api.real

import com.google.gson.JsonElement
import com.melrazo.compose.forms.api.FJResponseDrafts
import com.melrazo.compose.forms.api.FJResponseResult
import com.melrazo.compose.forms.json.entity.FJObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface RetrofitFormsApi {

    /**
     * The JsonElement body is written by the Gson converter as-is.
     */
    @POST("rt/v1/forms/action")
    suspend fun formActon(
        @Query("url") url: String,
        @Query("targetSystem") targetSystem: String?,
        @Body params: JsonElement,
    ): Response<FJResponseResult<FJObject>>

    @GET("rt/v1/forms")
    suspend fun getFormBff(
        @Query("url") url: String,
        @Query("targetSystem") targetSystem: String?,
    ): Response<FJObject>

    @GET("rt/v1/forms/file")
    @Streaming
    suspend fun downloadFile(
        @Query("url") url: String,
        @Query("targetSystem") targetSystem: String?,
        @Query("urlMethod") urlMethod: String?
    ): ResponseBody

    @GET("rt/v1/forms/file")
    @Streaming
    suspend fun downloadFileResponse(
        @Query("url") url: String,
        @Query("targetSystem") targetSystem: String?,
        @Query("urlMethod") urlMethod: String?
    ): Response<ResponseBody>

    /**
     * Retrofit URL-encodes serviceId before placing it in the path segment.
     */
    @GET("rt/v1/formDrafts/{serviceId}")
    suspend fun getDraftForForm(
        @Path("serviceId") serviceId: String,
        @Query("url") formUrl: String
    ): Response<FJResponseResult<Map<String, JsonElement>>>

    @GET("rt/v1/formDrafts")
    suspend fun getAllFormDrafts(): Response<FJResponseDrafts> // No url needed

    /**
     * A POST to the same path and url pair as getDraftForForm replaces what that call reads back.
     */
    @POST("rt/v1/formDrafts/{serviceId}")
    suspend fun storeDraftForForm(
        @Path("serviceId") serviceId: String,
        @Query("url") formUrl: String,
        @Body params: JsonElement
    ): Response<FJResponseResult<String>>

    /**
     * The request sends no body; the draft is identified only by the path and the query.
     */
    @DELETE("rt/v1/formDrafts/{serviceId}")
    suspend fun deleteDraftForForm(
        @Path("serviceId") serviceId: String,
        @Query("url") formUrl: String
    ): Response<FJResponseResult<String>>
}
