/*
 * Gson-mapped drafts response carrying a nullable draft list and a nullable error string.
 */
package com.melrazo.compose.forms.api

import com.google.gson.annotations.SerializedName

data class FJResponseDrafts(
    @SerializedName("drafts") val drafts: List<FJFormDraftItem>?,
    @SerializedName("error") val error: String?
)
