/*
 * Holds a primary token set and a social token set, and builds new copies of itself from deep-link
 * URIs, login, refresh and alternate-login responses instead of mutating. Each update decodes the
 * JSON payload of the dot-separated access token to read identifiers. It also turns a lifetime
 * into an absolute expiry in epoch seconds. In most update paths, a payload that carries an "skn"
 * object makes the primary tokens be mirrored into the social fields; otherwise the existing
 * social values are kept. The header properties return "type token" strings only while the
 * matching access token is non-empty.
 */
package com.melrazo.core.domain.models.auth

import android.net.Uri
import android.util.Base64
import com.melrazo.core.data.network.response.LoginResponse
import com.melrazo.core.data.network.response.LoginSkillsnetResponse
import com.melrazo.core.data.network.response.RefreshTokenResponse
import com.melrazo.core.domain.models.UriWrapper
import java.nio.charset.Charset
import org.json.JSONObject
import timber.log.Timber

data class AuthModel(
    val prrId: String = "",
    val tokenType: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val expirationTime: Long = 0L,
    val sknId: String = "",
    val socialTokenType: String = "",
    val socialAccessToken: String = "",
    val socialRefreshToken: String = "",
    val socialExpirationTime: Long = 0L
) {

    /**
     * @return
     * - if [isAccessTokenValid] -> [AuthModel.tokenType]空白[AuthModel.accessToken]
     * - else -> null
     */
    val authorizationHeaderValue: String? get() {
        val tokenValue = "$tokenType $accessToken"
        // Validity means only that the token is non-empty; expiry is not checked, so an expired
        // token still yields a header such as "Bearer abc".
        return if (isAccessTokenValid()) {
            tokenValue
        } else {
            null
        }
    }

    /**
     * @return
     * - if [isSocialAccessTokenValid] -> [AuthModel.socialTokenType]空白[AuthModel.socialAccessToken]
     * - else -> null
     */
    val socialAuthorizationHeaderValue: String? get() {
        val tokenValue = "$socialTokenType $socialAccessToken"
        return if (isSocialAccessTokenValid()) {
            tokenValue
        } else {
            null
        }
    }

    /**
     * Resets the five social fields to their defaults and keeps prrId and the primary tokens
     * unchanged.
     */
    fun copyWithoutSocial(): AuthModel {
        return copy(
            sknId = "",
            socialTokenType = "",
            socialAccessToken = "",
            socialRefreshToken = "",
            socialExpirationTime = 0
        )
    }

    /**
     * アクセストークンが存在するか
     */
    fun isAccessTokenValid() = accessToken.isNotEmpty()

    /**
     * ソーシャルアクセストークンが存在するか
     */
    fun isSocialAccessTokenValid() = socialAccessToken.isNotEmpty()

    /**
     * The token, refreshToken and ttl parameters are each required. A missing one throws
     * IllegalArgumentException before any copy is made.
     */
    fun updateByUri(newUri: UriWrapper): AuthModel {
        val accessToken = newUri.toUri().getQueryParameter(QUERY_TOKEN)
            ?: throw IllegalArgumentException("accessToken can't be null")
        val refreshToken = newUri.toUri().getQueryParameter(QUERY_REFRESH_TOKEN)
            ?: throw IllegalArgumentException("refreshToken can't be null")
        val tokenTimeLife = newUri.toUri().getQueryParameter(QUERY_TTL)
            ?: throw IllegalArgumentException("tokenTimeLife can't be null")
        // A token with fewer than two dot-separated parts fails inside the decode. A payload
        // without "prr" or its "id" throws JSONException.
        val jsonObject = decodeAccessToken(accessToken)
        val prrObject = jsonObject.getJSONObject("prr")
        val prrId = prrObject.getString("id")
        // The ttl is treated as milliseconds, and a non-numeric value makes toLong throw
        // NumberFormatException.
        val expirationTime = getExpirationTime(tokenTimeLife.toLong())
        val sknObject = jsonObject.optJSONObject("skn")
        val sknId = sknObject?.getString("id")
        // Whether "skn" is present decides whether the social fields are overwritten. If "skn"
        // exists but has no "id", getString throws instead of falling back.
        val isEmbidoo = (sknId != null)
        return copy(
            prrId = prrId,
            tokenType = "Bearer",
            accessToken = accessToken,
            refreshToken = refreshToken,
            expirationTime = expirationTime,
            sknId = sknId ?: this.sknId,
            socialTokenType = if (isEmbidoo) "Bearer" else this.socialTokenType,
            socialAccessToken = if (isEmbidoo) accessToken else this.socialAccessToken,
            socialRefreshToken = if (isEmbidoo) refreshToken else this.socialRefreshToken,
            socialExpirationTime = if (isEmbidoo) expirationTime else this.socialExpirationTime
        )
    }

    /**
     * Follows the same derivation as updateByUri, but takes the tokens and lifetime from a refresh
     * response.
     */
    fun updateByRefreshTokenResponse(response: RefreshTokenResponse): AuthModel {
        val jsonObject = decodeAccessToken(response.accessToken)
        val prrId = jsonObject.getJSONObject("prr").getString("id")
        val sknObject = jsonObject.optJSONObject("skn")
        val sknId = sknObject?.getString("id")
        val isEmbidoo = (sknId != null)
        val expirationTime = getExpirationTime(response.tokenTimeLife)
        return copy(
            prrId = prrId,
            tokenType = "Bearer",
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            expirationTime = getExpirationTime(response.tokenTimeLife),
            sknId = sknId ?: this.sknId,
            socialTokenType = if (isEmbidoo) "Bearer" else this.socialTokenType,
            socialAccessToken = if (isEmbidoo) response.accessToken else this.socialAccessToken,
            socialRefreshToken = if (isEmbidoo) response.refreshToken else this.socialRefreshToken,
            socialExpirationTime = if (isEmbidoo) expirationTime else this.socialExpirationTime
        )
    }

    /**
     * Same derivation again, fed by a login response.
     */
    fun updateByLoginResponse(response: LoginResponse): AuthModel {
        val jsonObject = decodeAccessToken(response.accessToken)
        val prrId = jsonObject.getJSONObject("prr").getString("id")
        val sknObject = jsonObject.optJSONObject("skn")
        val sknId = sknObject?.getString("id")
        val isEmbidoo = (sknId != null)
        val expirationTime = getExpirationTime(response.tokenTimeLife)
        return copy(
            prrId = prrId,
            tokenType = "Bearer",
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            expirationTime = expirationTime,
            sknId = sknId ?: this.sknId,
            socialTokenType = if (isEmbidoo) "Bearer" else this.socialTokenType,
            socialAccessToken = if (isEmbidoo) response.accessToken else this.socialAccessToken,
            socialRefreshToken = if (isEmbidoo) response.refreshToken else this.socialRefreshToken,
            socialExpirationTime = if (isEmbidoo) expirationTime else this.socialExpirationTime
        )
    }

    /**
     * Leaves every primary field as it was and fills only the social fields. The payload's
     * user._id becomes sknId, and the response's own tokenType is used rather than a fixed
     * "Bearer".
     */
    fun updateByLoginSkillsnetResponse(response: LoginSkillsnetResponse): AuthModel {
        val jsonObject = decodeAccessToken(response.accessToken)
        val userId = jsonObject.getJSONObject("user").getString("_id")
        // Like the other lifetimes, expiresIn is divided by 1000 as if it were milliseconds.
        val expirationTime = getExpirationTime(response.expiresIn)
        return copy(
            prrId = prrId,
            tokenType = tokenType,
            accessToken = accessToken,
            refreshToken = refreshToken,
            expirationTime = this.expirationTime,
            sknId = userId,
            socialTokenType = response.tokenType,
            socialAccessToken = response.accessToken,
            socialRefreshToken = response.refreshToken,
            socialExpirationTime = expirationTime
        )
    }

    // Decodes the payload (second dot-separated part) of the token as JSON
    private fun decodeAccessToken(accessToken: String) =
        JSONObject(String(Base64.decode(accessToken.split(Regex("\\.")).toTypedArray()[1], Base64.URL_SAFE), Charset.forName("UTF-8")))
            .also { Timber.d(it.toString(4)) }

    /**
     * Both parts are truncated by integer division. For example, with the clock at 5,500 ms and
     * 3,600,000 ms to add, the result is 5 + 3,600 = 3,605 seconds. Lifetimes under 1,000 ms add
     * nothing.
     */
    private fun getExpirationTime(millisecondsToAdd: Long): Long {
        return (System.currentTimeMillis() / 1000) + (millisecondsToAdd / 1000)
    }

    companion object {
        private const val QUERY_TOKEN = "token"
        private const val QUERY_TTL = "ttl"
        private const val QUERY_REFRESH_TOKEN = "refreshToken"

        /**
         * The isHierarchical check comes first because Android's Uri throws
         * UnsupportedOperationException when query parameters are read from an opaque URI. Only
         * "token" is checked, so updateByUri can still throw when refreshToken or ttl is missing.
         */
        fun hasQueryToken(uri: Uri): Boolean {
            return uri.isHierarchical &&
                uri.queryParameterNames.contains(QUERY_TOKEN)
        }
    }
}
