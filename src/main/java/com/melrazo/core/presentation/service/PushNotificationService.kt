/*
 * Firebase messaging service that keeps the push token in preferences and shows notifications for
 * incoming messages through PushRepo. A new token is stored only when none is saved yet, and it is
 * then flagged as not sent; otherwise the repo validates the current token against the auth data.
 * Both repos are injected lazily by Koin.
 */
package com.melrazo.core.presentation.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.PushRepo
import org.koin.android.ext.android.inject

class PushNotificationService : FirebaseMessagingService() {

    private val pushRepo: PushRepo by inject()
    private val authRepo: AuthRepo by inject()

    override fun onNewToken(token: String) {
        if (token.isNotEmpty()) {
            val savedToken = pushRepo.getTokenFromPreferences()

            // The incoming token is not passed on in this branch; validation works only from the
            // auth data.
            if (savedToken.isNullOrEmpty()) {
                pushRepo.saveTokenToPreferences(token)
                pushRepo.saveTokenSentToPreferences(false)
            } else {
                authRepo.getAuthData()?.let(pushRepo::validateCurrentToken)
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title
        val body = message.notification?.body
        val priority = message.priority

        // Data-only messages have a null notification, so they show nothing.
        if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
            pushRepo.showNotification(title, body, priority)
        }
    }

    override fun onDestroy() {
        // The repo is released before the framework finishes destroying the service.
        pushRepo.destroy()

        super.onDestroy()
    }
}
