/*
 * Logout body for Gson; the Kotlin property redirectUrl is written under the JSON key redirectUri
 * and may be omitted by callers.
 */
package com.melrazo.core.data.network.request.auth

import com.google.gson.annotations.SerializedName

class LogoutRequest(
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("redirectUri")
    val redirectUrl: String = "",
) {
}
