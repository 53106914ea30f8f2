/*
 * Session calls against the auth server: sign-in by login and password, the ESIA sign-in page
 * address, token refresh, sign-out and token validation. Each request carries the app's
 * fingerprint from TokenManager; the namespace and the ESIA callback follow the developer mode
 * that AppPrefs holds.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.BuildConfig
import com.melrazo.core.data.network.enums.ResponseType
import com.melrazo.core.data.network.request.EsiaGetTokenRequest
import com.melrazo.core.data.network.request.LoginRequest
import com.melrazo.core.data.network.request.RefreshTokenRequest
import com.melrazo.core.data.network.request.auth.LogoutRequest
import com.melrazo.core.data.network.response.LoginResponse
import com.melrazo.core.data.network.response.RefreshTokenResponse
import com.melrazo.core.data.network.service.api.AuthApi
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.services.AuthService
import io.reactivex.Completable
import io.reactivex.Single

class AuthServiceImpl(
    private val prefs: AppPrefs,
    private val api: AuthApi,
    private val tokenManager: TokenManager
) : AuthService {

    private val namespace: String
        get() = if (prefs.isDeveloperMode) BuildConfig.DEVELOPER_MODE_AUTH_API_NAMESPACE else BuildConfig.SYSTEM_ID

    private val esiaCallbackUrl: String
        get() = if (prefs.isDeveloperMode) {
            BuildConfig.DEVELOPER_MODE_AUTH_API_CALLBACK_URL
        } else {
            BuildConfig.AUTH_API_URL + ESIA_CALLBACK_PATH
        }

    override fun login(login: String, password: String): Single<LoginResponse> {
        return tokenManager.getAppFingerprint().flatMap { fingerprint ->
            api.login(
                LoginRequest(
                    fingerprint = fingerprint,
                    login = login,
                    password = password,
                    responseType = ResponseType.JSON,
                    system = BuildConfig.SYSTEM_ID
                )
            )
        }
    }

    /**
     * The auth client follows no redirects, so the server's answer is the redirect itself and the
     * ESIA page address is its Location header; an answer without one fails the Single.
     */
    override fun getAuthEsiaRedirectUrl(): Single<String> {
        return tokenManager.getAppFingerprint()
            .flatMap { fingerprint ->
                api.getEsiaRedirect(
                    namespace,
                    EsiaGetTokenRequest(
                        redirectUrl = esiaCallbackUrl,
                        system = BuildConfig.SYSTEM_ID,
                        responseType = ResponseType.REDIRECT,
                        fingerprint = fingerprint
                    )
                )
            }
            .map { response ->
                response.headers()[HEADER_LOCATION]
                    ?: throw IllegalStateException("No ESIA redirect: HTTP ${response.code()}")
            }
    }

    override fun refreshToken(request: RefreshTokenRequest): Single<RefreshTokenResponse> {
        return api.refreshToken(namespace, request)
    }

    override fun logout(): Completable {
        val authData = tokenManager.getAuthData()
        return tokenManager.getAppFingerprint().flatMapCompletable { fingerprint ->
            api.logout(
                authData.authorizationHeaderValue.orEmpty(),
                LogoutRequest(refreshToken = authData.refreshToken, fingerprint = fingerprint)
            )
        }
    }

    override fun validateToken(): Completable {
        return api.validateToken(tokenManager.getAuthData().accessToken).ignoreElement()
    }

    private companion object {
        const val HEADER_LOCATION = "Location"
        const val ESIA_CALLBACK_PATH = "/auth/esia/callback"
    }
}
