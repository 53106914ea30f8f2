/*
 * Reads and writes the push token and whether it has been sent, going to SharedPreferences on
 * every access without caching.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

class PushPrefs(private val prefs: SharedPreferences) {

    val token: String?
        get() = prefs.getString(FCM_TOKEN, "")

    val isTokenSent: Boolean
        get() = prefs.getBoolean(FCM_TOKEN_SENT, false)

    fun saveToken(token: String?) {
        prefs.edit { putString(FCM_TOKEN, token) }
    }

    fun saveTokenSent(tokenSent: Boolean) {
        prefs.edit { putBoolean(FCM_TOKEN_SENT, tokenSent) }
    }

    companion object {
        private const val FCM_TOKEN = "fcm_token"
        private const val FCM_TOKEN_SENT = "fcm_token_sent"
    }
}
