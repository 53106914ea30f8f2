/*
 * Contract to register a push token through a request, and to remove it by system name and user
 * id.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.SendPushTokenRequest

import io.reactivex.Completable

interface PushService {

    fun sendPushToken(request: SendPushTokenRequest): Completable

    fun removePushToken(system: String, userId: String): Completable
}
