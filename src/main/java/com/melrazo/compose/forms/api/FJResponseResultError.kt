/*
 * Gson-mapped error body with a code read from the capitalised "Code" key, a message and a list of
 * per-field errors.
 */
package com.melrazo.compose.forms.api

import com.google.gson.annotations.SerializedName

data class FJResponseResultError(
    @SerializedName("Code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("dataErrors") val errors: List<FJResponseResultErrorItem>?
)
