/*
 * Carries the body of a token refresh call, identified by the device fingerprint and the current
 * refresh token.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * redirectUrl and responseType have defaults, so callers usually pass only the first two values;
 * responseType is sent as json.
 */
class RefreshTokenRequest(
    @SerializedName("fingerprint")
    val fingerprint: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("redirect_url")
    val redirectUrl: String = "string",

    @SerializedName("response_type")
    val responseType: String? = "json"
)
