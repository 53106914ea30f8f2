/*
 * Refreshes social-login credentials for OkHttp's authenticator flow, leaving storage and the
 * read-modify-write to TokenManager. The refresh callback takes one of two paths: the regular
 * refresh through TokenAuthenticator, or a social refresh-token grant through AuthSocialApi. Both
 * paths block the calling thread until the response arrives.
 */
package com.melrazo.core.data.network

import com.melrazo.core.data.network.base.BaseAuthenticator
import com.melrazo.core.data.network.enums.AuthSocialGrantType
import com.melrazo.core.data.network.request.RefreshTokenSkillsnetRequest
import com.melrazo.core.data.network.service.api.AuthSocialApi
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.network.TokenManager

class SocialTokenAuthenticator(
    private val tokenManager: TokenManager,
    private val tokenAuthenticator: TokenAuthenticator,
    private val authSocialApi: AuthSocialApi
) : BaseAuthenticator() {

    override fun refreshAuthData() {
        tokenManager.refreshAuthData(::getUpdatedTokenOrThrow)
    }

    override fun getAuthorizationHeaderValue(): String {
        // Falls back to an empty string when no social header is stored, because this override
        // cannot return null.
        return tokenManager.getAuthData().socialAuthorizationHeaderValue ?: ""
    }

    private fun getUpdatedTokenOrThrow(oldAuthData: AuthModel): AuthModel {
        // While the access token is still valid, the regular refresh path is used and the social
        // refresh token is not touched. Otherwise the social refresh token must be non-empty, or
        // require throws IllegalArgumentException.
        if (oldAuthData.isAccessTokenValid()) {
            return tokenAuthenticator.getUpdatedTokenOrThrow(oldAuthData)
        }

        require(oldAuthData.socialRefreshToken.isNotEmpty()) { "socialRefreshToken can't be empty" }

        val request = RefreshTokenSkillsnetRequest(
            AuthSocialGrantType.REFRESH_TOKEN,
            oldAuthData.socialRefreshToken,
            "default",
            "default"
        )
        val single = authSocialApi.refreshToken(request)

        // blockingGet returns the updated model or rethrows the Single's error, so a failed
        // refresh propagates to the caller of refreshAuthData.
        return single
            .map {
                oldAuthData.updateByLoginSkillsnetResponse(it)
            }
            .blockingGet()
    }
}
