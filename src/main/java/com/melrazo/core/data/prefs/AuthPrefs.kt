/*
 * Stores the app fingerprint and two sets of auth tokens, main and social, in SharedPreferences.
 * authData builds one AuthModel from all ten stored fields on each get and writes all ten in one
 * edit on set. A caller that updates a single token must therefore read the model, change it and
 * assign it back.
 */
package com.melrazo.core.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.melrazo.core.domain.models.auth.AuthModel

class AuthPrefs(private val prefs: SharedPreferences) {

    /**
     * Returns null until setAppFingerprint has been called at least once.
     */
    fun getAppFingerprint(): String? = prefs.getString(APP_FINGERPRINT, null)

    fun setAppFingerprint(appFingerprint: String) {
        prefs.edit { putString(APP_FINGERPRINT, appFingerprint) }
    }

    /**
     * Missing entries fall back to empty strings, zero expiration times and a token type of
     * Bearer, so a fresh install yields a model with blank tokens instead of null.
     */
    var authData: AuthModel
        get() = AuthModel(
            accessToken = prefs.getString(ACCESS_TOKEN, "") ?: "",
            socialAccessToken = prefs.getString(SOCIAL_ACCESS_TOKEN, "") ?: "",
            prrId = prefs.getString(PRR_ID, "") ?: "",
            tokenType = prefs.getString(TOKEN_TYPE, "Bearer") ?: "Bearer",
            refreshToken = prefs.getString(REFRESH_TOKEN, "") ?: "",
            expirationTime = prefs.getLong(EXPIRATION_TIME, 0),
            sknId = prefs.getString(SKN_ID, "") ?: "",
            socialTokenType = prefs.getString(SOCIAL_TOKEN_TYPE, "") ?: "",
            socialRefreshToken = prefs.getString(SOCIAL_REFRESH_TOKEN, "") ?: "",
            socialExpirationTime = prefs.getLong(SOCIAL_EXPIRATION_TIME, 0)
        )

        set(value) {
            // All ten puts share one editor and are applied as one batch.
            prefs.edit {
                putString(PRR_ID, value.prrId)
                putString(TOKEN_TYPE, value.tokenType)
                putString(ACCESS_TOKEN, value.accessToken)
                putString(REFRESH_TOKEN, value.refreshToken)
                putLong(EXPIRATION_TIME, value.expirationTime)
                putString(SKN_ID, value.sknId)
                putString(SOCIAL_TOKEN_TYPE, value.socialTokenType)
                putString(SOCIAL_ACCESS_TOKEN, value.socialAccessToken)
                putString(SOCIAL_REFRESH_TOKEN, value.socialRefreshToken)
                putLong(SOCIAL_EXPIRATION_TIME, value.socialExpirationTime)
            }
        }

    /**
     * Saved data is found by these key strings, not by the constant names. Changing a string here
     * leaves any existing value stranded under the old key.
     */
    companion object {
        private const val APP_FINGERPRINT: String = "app_fingerprint"
        private const val PRR_ID = "rid"
        private const val SKN_ID = "uid"
        private const val TOKEN_TYPE = "token_type"
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val EXPIRATION_TIME = "expiration_date"

        private const val SOCIAL_TOKEN_TYPE = "social_token_type"
        private const val SOCIAL_ACCESS_TOKEN = "social_access_token"
        private const val SOCIAL_REFRESH_TOKEN = "social_refresh_token"
        private const val SOCIAL_EXPIRATION_TIME = "social_expiration_time"
    }
}
