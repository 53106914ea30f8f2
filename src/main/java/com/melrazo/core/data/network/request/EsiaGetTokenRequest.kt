/*
 * Token request body whose camelCase properties map to snake_case JSON keys such as redirect_url.
 * All four values are required and non-null.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ResponseType

class EsiaGetTokenRequest(
    @SerializedName("redirect_url") val redirectUrl: String,
    @SerializedName("system") val system: String,
    @SerializedName("response_type") val responseType: ResponseType,
    @SerializedName("fingerprint") val fingerprint: String
)
