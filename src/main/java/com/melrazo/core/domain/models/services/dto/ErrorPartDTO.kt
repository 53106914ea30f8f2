/*
 * Error part of a save response: a required code, an optional message and optional per-field
 * errors.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class ErrorPartDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("dataErrors")
    val dataErrors: List<FieldErrorDTO>?
)
