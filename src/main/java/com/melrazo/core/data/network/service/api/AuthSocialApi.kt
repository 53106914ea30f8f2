/*
 * Skillsnet login and token refresh both post to the same relative oauth path. Only the request
 * body type tells them apart, and both decode a LoginSkillsnetResponse.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.LoginSkillsnetRequest
import com.melrazo.core.data.network.request.RefreshTokenSkillsnetRequest
import com.melrazo.core.data.network.response.LoginSkillsnetResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @description Основной API для социального входа (при помощи skillsnet)
 */
interface AuthSocialApi {
    @POST("oauth")
    fun login(@Body loginRequest: LoginSkillsnetRequest): Single<LoginSkillsnetResponse>
    /**
     * Refresh reuses the login endpoint and its response type.
     */
    @POST("oauth")
    fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenSkillsnetRequest
    ): Single<LoginSkillsnetResponse>
}
