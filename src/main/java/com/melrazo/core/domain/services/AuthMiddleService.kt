/*
 * Contract for two manager account calls: password recovery only signals completion or error,
 * while registration emits the resulting Manager as a single value.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.ManagerRecoveryPasswordRequest
import com.melrazo.core.data.network.request.ManagerRegistrationRequest
import com.melrazo.core.domain.models.Manager

import io.reactivex.Completable
import io.reactivex.Single

interface AuthMiddleService {

    fun recoveryPasswordManager(request: ManagerRecoveryPasswordRequest): Completable

    fun registrationManager(request: ManagerRegistrationRequest): Single<Manager>
}
