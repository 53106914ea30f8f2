package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.models.dto.EmailConfirmDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * @description API для работы с менеджером
 */
interface ManagersApi {
    // Получение информации о пользователе по токену
    @GET("rt/managers")
    fun getUserManager(@Header("Authorization") bearerToken: String): Single<UserRvrResponse>

    // Можно получить по Bearer
    @GET("rt/managers")
    fun getUserManager(): Single<UserRvrResponse>

    // Сохранение информации о пользователе
    @POST("rt/managers")
    fun saveUserManager(@Body userInfoRequest: SaveUserProfileRequest): Single<UserRvrResponse>

    // Подтверждение почты менеджера
    @POST("rt/managers/email/confirm")
    fun sendEmailConfirm(@Body emailConfirmDTO: EmailConfirmDTO): Single<Manager>

    // Отправить письмо подтверждения почты
    @POST("rt/managers/email/confirm/notification")
    fun sendEmailConfirmNotification(): Single<Boolean>

    // Список менеджеров
    @GET("rt/v1/managers")
    fun getManagers(): Single<List<Manager>>
}
