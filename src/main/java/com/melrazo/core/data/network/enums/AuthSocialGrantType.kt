/*
 * Grant types that Gson serializes as the lowercase strings password and refresh_token.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName

enum class AuthSocialGrantType {
        @SerializedName("password")
        PASSWORD,

        @SerializedName("refresh_token")
        REFRESH_TOKEN
}
