/*
 * Holds a text field's validation settings, read by Gson: masks, exact or bounded lengths and an
 * error message, all nullable, so a missing JSON key leaves it null.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormTextFieldDataConstraint(
    @SerializedName("mask") val mask: String?,
    @SerializedName("inputMask") val inputMask: String?,
    @SerializedName("length") val length: Int?,
    @SerializedName("minLength") val minLength: Int?,
    @SerializedName("maxLength") val maxLength: Int?,
    @SerializedName("errorMessage") val errorMessage: String?
)
