/*
 * Holds a file's name, an optional type and its content as a base64 string in value.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

data class FJFileBase64(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String
)
