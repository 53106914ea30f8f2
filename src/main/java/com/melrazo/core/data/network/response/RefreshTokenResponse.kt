/*
 * Tokens returned by a refresh call, along with the API version, the token lifetime and a
 * fingerprint.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is required in Kotlin; the lifetime arrives under the JSON key ttl and is read as
 * tokenTimeLife.
 */
class RefreshTokenResponse(

    // Версия API
    @Expose
    @SerializedName("apiVersion")
    val apiVersion: String,

    // Токен
    @Expose
    @SerializedName("accessToken")
    val accessToken: String,

    // Токен
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String,

    // Срок жизни этого токена
    @Expose
    @SerializedName("ttl")
    val tokenTimeLife: Long,

    // Fingerprint
    @Expose
    @SerializedName("fingerprint")
    val fingerprint: String
)
