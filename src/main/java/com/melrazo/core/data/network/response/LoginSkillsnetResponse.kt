/*
 * Token answer of the Skillsnet social network sign-in (password or refresh grant): token type,
 * access and refresh tokens and the token's life time.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginSkillsnetResponse(
    @Expose @SerializedName("token_type") val tokenType: String,
    @Expose @SerializedName("access_token") val accessToken: String,
    @Expose @SerializedName("refresh_token") val refreshToken: String,
    @Expose @SerializedName("expires_in") val expiresIn: Long
)
