/*
 * Error payload that Gson reads from the JSON keys code and message.
 */
package com.melrazo.core.data.dto

import com.google.gson.annotations.SerializedName

data class IceResponseError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
