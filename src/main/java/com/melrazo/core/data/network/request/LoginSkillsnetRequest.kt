/*
 * Holds a token request body: the grant type, the user's name and password, and the client id and
 * secret, all under snake_case keys.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AuthSocialGrantType

class LoginSkillsnetRequest(
    @SerializedName("grant_type")
    val grantType: AuthSocialGrantType,

    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("client_secret")
    val clientSecret: String
)
