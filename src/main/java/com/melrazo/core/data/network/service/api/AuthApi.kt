package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.EsiaGetTokenRequest
import com.melrazo.core.data.network.request.LoginRequest
import com.melrazo.core.data.network.request.RefreshTokenRequest
import com.melrazo.core.data.network.request.auth.LogoutRequest
import com.melrazo.core.data.network.response.LoginResponse
import com.melrazo.core.data.network.response.RefreshTokenResponse
import com.melrazo.core.data.network.response.auth.ValidateTokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @description Основной API для входа, авторизации, валидации и обновления refresh-токена
 */
interface AuthApi {
    // Логин по логину и паролю
    @POST("auth/login")
    fun login(@Body loginRequest: LoginRequest): Single<LoginResponse>
    // Validate token
    @GET("auth/validate/{token}")
    fun validateToken(@Path("token") token: String): Single<ValidateTokenResponse>
    // Обновление токена
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("auth/refresh")
    fun refreshToken(
        @Query(value = "namespace") namespaceCode: String,
        @Body loginRequest: RefreshTokenRequest,
    ): Single<RefreshTokenResponse>
    // Выход
    @POST("auth/logout")
    fun logout(
        @Header("Authorization") token: String,
        @Body loginRequest: LogoutRequest,
    ): Completable
    // Для ЕСИА
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("auth/esia")
    fun getEsiaRedirect(
        @Query(value = "namespace") namespaceCode: String,
        @Body loginRequest: EsiaGetTokenRequest,
    ): Single<Response<Unit>>
}
