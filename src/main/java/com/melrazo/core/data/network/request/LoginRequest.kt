/*
 * Carries the body of a login call; Gson writes each property under the key given by its
 * @SerializedName.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ResponseType

/**
 * redirectUrl is the only optional field. Its default is null, so Gson leaves it out unless the
 * Gson instance is set to serialize nulls.
 */
class LoginRequest(
    @SerializedName("fingerprint")
    val fingerprint: String,

    @SerializedName("login")
    val login: String,

    @SerializedName("password")
    val password: String,

    @Expose
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,

    @SerializedName("response_type")
    val responseType: ResponseType,

    @SerializedName("system")
    val system: String,
)
