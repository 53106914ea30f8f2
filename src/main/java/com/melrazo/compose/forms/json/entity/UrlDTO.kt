/*
 * Describes a link for Gson mapping. Every field is nullable, so a key missing from the JSON
 * leaves that field null, and toBffActionRequest nests an FJBffRequest.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest

data class UrlDTO(
    @SerializedName("linkedText")
    val linkedText: String?,
    @SerializedName("sourceUrl")
    val sourceUrl: String?,
    @SerializedName("encapsulatedId")
    val encapsulatedId: String?,
    @SerializedName("interviewData")
    val interviewData: String?,
    @SerializedName("toBffActionRequest")
    val toBffActionRequest: FJBffRequest?,
)
