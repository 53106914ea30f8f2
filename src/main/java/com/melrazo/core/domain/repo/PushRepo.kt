/*
 * Manages the push token and its sent flag in preferences, validates or removes the token against
 * auth data, and shows notifications.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.auth.AuthModel

interface PushRepo {
    fun validateCurrentToken(authData: AuthModel)
    fun getTokenFromPreferences(): String?
    fun saveTokenToPreferences(token: String)
    fun saveTokenSentToPreferences(tokenSent: Boolean)
    fun isTokenSentFromPreferences(): Boolean
    /**
     * Auth data is nullable here, unlike in validateCurrentToken.
     */
    fun removeToken(authData: AuthModel)

    fun showNotification(
        title: String,
        body: String,
        priority: Int
    )
    fun destroy()
}
