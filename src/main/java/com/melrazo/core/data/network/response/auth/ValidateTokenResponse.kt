/*
 * Gson model of a token-validation reply: an API version string plus a payload holding fingerprint
 * and esiaId.
 */
package com.melrazo.core.data.network.response.auth

import com.google.gson.annotations.SerializedName

class ValidateTokenResponse (
    @SerializedName("apiVersion") val apiVersion: String,
    @SerializedName("payload") val payload: User
) {
    class User(
            @SerializedName("fingerprint") val fingerprint: String,
            @SerializedName("esiaId") val esiaId: String
    )
}
