/*
 * One button of a signature field, pairing its shown label with the value it stands for.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormSignatureFieldButton(
    @SerializedName("label")    val label: String,
    @SerializedName("value")    val value: String,
    @SerializedName("tooltip")  val tooltip: String?,
)
