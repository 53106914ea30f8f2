/*
 * Candidate profile endpoints on rt/candidates. The two GET overloads hit the same path and differ
 * only in whether the caller passes the Authorization header explicitly. The POST sends a
 * SaveUserProfileRequest and returns a UserRvrResponse.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.response.UserRvrResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CandidatesApi {
    // Получение информации о пользователе по токену
    @GET("rt/candidates")
    fun getUserCandidate(@Header("Authorization") bearerToken: String): Single<UserRvrResponse>

    // Можно получить по Bearer
    @GET("rt/candidates")
    fun getUserCandidate(): Single<UserRvrResponse>

    // Сохранение информации о пользователе
    @POST("rt/candidates")
    fun saveUserCandidate(@Body userInfoRequest: SaveUserProfileRequest): Single<UserRvrResponse>
}
