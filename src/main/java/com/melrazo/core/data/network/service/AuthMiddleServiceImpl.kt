/*
 * Passes manager registration and password recovery straight to AuthMiddleApi, adding no mapping,
 * retries or error handling of its own.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.ManagerRecoveryPasswordRequest
import com.melrazo.core.data.network.request.ManagerRegistrationRequest
import com.melrazo.core.data.network.service.api.AuthMiddleApi
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.services.AuthMiddleService

import io.reactivex.Completable
import io.reactivex.Single

internal class AuthMiddleServiceImpl(
    private val api: AuthMiddleApi
) : AuthMiddleService {

    /**
     * Returns the API's Single as is, so the Manager comes from the server reply and errors reach
     * the subscriber unchanged.
     */
    override fun registrationManager(request: ManagerRegistrationRequest): Single<Manager> {
        return api.registrationManager(request)
    }

    /**
     * The Completable finishes without a value when recovery succeeds.
     */
    override fun recoveryPasswordManager(request: ManagerRecoveryPasswordRequest): Completable {
        return api.recoveryPasswordManager(request)
    }
}
