/*
 * Decodes an error body with type, error and error_description keys, all nullable; the snake-case
 * key maps to errorDescription, and as a data class it compares by value.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class SocialAuthErrorResponse(
    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("error")
    val error: String?,

    @Expose
    @SerializedName("error_description")
    val errorDescription: String?,
)
