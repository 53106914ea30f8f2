/*
 * Signs in with a password grant and renews tokens with a refresh-token grant through
 * AuthSocialApi, both sending clientId and scope set to "default". Login turns an HTTP failure
 * into SocialAuthException when the error body carries a non-blank description. Any other login
 * failure, and every refresh failure, reaches the subscriber unchanged.
 */
package com.melrazo.core.data.network.service

import com.google.gson.Gson
import com.melrazo.core.data.network.enums.AuthSocialGrantType
import com.melrazo.core.data.network.exceptions.SocialAuthException
import com.melrazo.core.data.network.request.LoginSkillsnetRequest
import com.melrazo.core.data.network.request.RefreshTokenSkillsnetRequest
import com.melrazo.core.data.network.response.LoginSkillsnetResponse
import com.melrazo.core.data.network.response.SocialAuthErrorResponse
import com.melrazo.core.data.network.service.api.AuthSocialApi
import com.melrazo.core.domain.services.AuthSocialService

import io.reactivex.Single

import retrofit2.HttpException

import timber.log.Timber

internal class AuthSocialServiceImpl(
    private val api: AuthSocialApi
) : AuthSocialService {

    /**
     * Non-HTTP errors such as timeouts skip parsing and are re-emitted as they are.
     */
    override fun login(login: String, password: String): Single<LoginSkillsnetResponse> {
        return api.login(
            LoginSkillsnetRequest(
                grantType = AuthSocialGrantType.PASSWORD,
                username = login,
                password = password,
                clientId = "default",
                clientSecret = "default"
            )
        )
            .onErrorResumeNext { error ->
                if (error !is HttpException) return@onErrorResumeNext Single.error(error)
                // Surface the server's error description, if present, as a SocialAuthException
                val parsedError = try {
                    // A missing response or error body becomes an empty string, which Gson turns
                    // into null instead of a parsed object.
                    val errorJson = error.response()?.errorBody()?.string() ?: ""
                    Gson().fromJson(errorJson, SocialAuthErrorResponse::class.java)
                } catch (e: Exception) {
                    // A failed read or malformed JSON is only logged at debug level and counts as
                    // having no description.
                    Timber.d(e)
                    null
                }
                // A null parse result, a null description and a blank one all fall back to the
                // original HttpException; for example, a 401 with body {} is passed on as is.
                if (parsedError?.errorDescription.isNullOrBlank()) {
                    Single.error(error)
                } else {
                    // The check above has shown that both values are non-null here, so neither !!
                    // can throw.
                    Single.error(SocialAuthException(parsedError!!.errorDescription!!))
                }
            }
    }

    /**
     * Refresh has no error mapping, so HTTP failures arrive as a plain HttpException.
     */
    override fun refreshToken(refreshToken: String): Single<LoginSkillsnetResponse> {
        return api.refreshToken(
            RefreshTokenSkillsnetRequest(
                grantType = AuthSocialGrantType.REFRESH_TOKEN,
                refreshToken = refreshToken,
                clientId = "default",
                clientSecret = "default"
            )
        )
    }
}
