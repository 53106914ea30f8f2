/*
 * Refreshes the primary access and refresh tokens for OkHttp's authenticator flow. refreshAuthData
 * passes getUpdatedTokenOrThrow to TokenManager, which stores the result. The method is public so
 * that SocialTokenAuthenticator can reuse it.
 */
package com.melrazo.core.data.network

import com.melrazo.core.data.network.base.BaseAuthenticator
import com.melrazo.core.data.network.request.RefreshTokenRequest
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.services.AuthService

class TokenAuthenticator(
    private val tokenManager: TokenManager,
    private val authService: AuthService
) : BaseAuthenticator() {

    override fun refreshAuthData() {
        tokenManager.refreshAuthData(::getUpdatedTokenOrThrow)
    }

    override fun getAuthorizationHeaderValue(): String {
        return tokenManager.getAuthData().authorizationHeaderValue ?: ""
    }

    /**
     * get updated access token & refresh token. throws if they can't be refreshed.
     */
    fun getUpdatedTokenOrThrow(oldAuthData: AuthModel): AuthModel {
        val refreshToken = oldAuthData.refreshToken
        require(refreshToken.isNotEmpty()) { "refreshToken can't be empty" }

        // Blocks until a fingerprint is available; on first use this can wait while TokenManager
        // generates and persists one.
        val fingerprint = tokenManager.getAppFingerprint().blockingGet()
        val request = RefreshTokenRequest(fingerprint, refreshToken)
        val single = authService.refreshToken(request)

        // blockingGet waits on the current thread and rethrows any request error, so nothing is
        // returned when the refresh fails.
        return single.map { response -> oldAuthData.updateByRefreshTokenResponse(response) }
            .blockingGet()
    }
}
