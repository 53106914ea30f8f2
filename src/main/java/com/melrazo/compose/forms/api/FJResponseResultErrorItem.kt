/*
 * Gson-mapped per-field error holding the field name, a non-null message and a severity string.
 */
package com.melrazo.compose.forms.api

import com.google.gson.annotations.SerializedName

data class FJResponseResultErrorItem(
    @SerializedName("dataField") val dataField: String?,
    @SerializedName("message") val message: String,
    @SerializedName("errorSeverity") val errorSeverity: String?
)
