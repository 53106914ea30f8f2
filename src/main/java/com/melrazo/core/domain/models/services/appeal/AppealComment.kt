/*
 * Gson maps a required code and an optional comment text, which is null when the JSON omits it.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class AppealComment(
    @SerializedName("code")
    val code: String,
    @SerializedName("comment")
    val comment: String?
)
