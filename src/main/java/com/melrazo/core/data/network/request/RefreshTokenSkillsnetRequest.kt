/*
 * Holds the body for renewing a token: the grant type, the refresh token and the client
 * credentials, under snake_case keys.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AuthSocialGrantType

/**
 * Unlike RefreshTokenRequest, none of these fields has a default, so all four must be supplied.
 */
class RefreshTokenSkillsnetRequest(
    @SerializedName("grant_type")
    val grantType: AuthSocialGrantType,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("client_secret")
    val clientSecret: String
)
