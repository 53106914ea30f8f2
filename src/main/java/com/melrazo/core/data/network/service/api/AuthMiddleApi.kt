/*
 * Declares the endpoints under rt/auth for manager registration and password recovery. Each call
 * sends one request object as the body, and nothing is sent until the returned Rx type is
 * subscribed.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.ManagerRecoveryPasswordRequest
import com.melrazo.core.data.network.request.ManagerRegistrationRequest
import com.melrazo.core.domain.models.Manager
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @description Вспомогательный API для регистрации менеджера
 * и восстановления его пароля
 */
interface AuthMiddleApi {
    /**
     * Registration answers with the created Manager domain model itself.
     */
    @POST("rt/auth/registration/manager")
    fun registrationManager(
        @Body registerRequest: ManagerRegistrationRequest
    ): Single<Manager>

    /**
     * Recovery yields only completion or an error, with no body.
     */
    @POST("rt/auth/recovery/manager")
    fun recoveryPasswordManager(
        @Body recoveryRequest: ManagerRecoveryPasswordRequest
    ): Completable
}
