/*
 * Retrofit endpoints that register a push token and remove a push recipient. Each returns a
 * Completable, which completes on a 2xx status and ignores the body.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.SendPushTokenRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PushApi {

    /**
     * A null Authorization header is left out of the request. Retrofit also uses the Content-type
     * header as the body's media type.
     */
    @POST("api/v1/token")
    fun sendToken(
        @Header("Authorization") header: String?,
        @Body body: SendPushTokenRequest,
        @Header("Content-type") type: String? = "application/json"
    ): Completable

    @DELETE("api/v1/recipient/{system}/{userId}")
    fun removeUser(
        @Header("Authorization") header: String?,
        @Path("system") system: String,
        @Path("userId") userId: String
    ): Completable
}
