/*
 * Pairs an optional mask for an email field with an optional error message.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormEmailFieldDataConstraint(
    @SerializedName("mask") val mask: String?,
    @SerializedName("errorMessage") val errorMessage: String?
)
