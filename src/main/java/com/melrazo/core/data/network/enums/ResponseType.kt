/*
 * Two response kinds bound to the lowercase JSON strings json and redirect.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName

enum class ResponseType {
    @SerializedName("json")
    JSON,

    @SerializedName("redirect")
    REDIRECT,
}
