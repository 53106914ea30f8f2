/*
 * Gson-mapped radio option pairing a label with a value, plus an optional tooltip.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJRadioButton(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("tooltip") val tooltip: String? = null,
)
