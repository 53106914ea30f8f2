/*
 * Holds one breadcrumb entry. Name and url stay null when their keys are missing.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

data class FJBreadcrumb(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null
)
