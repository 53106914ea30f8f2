/*
 * One entry of the values list that a field's transfer object may bring: a key and the text shown
 * for it.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

internal data class FJDataListValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?,
)
