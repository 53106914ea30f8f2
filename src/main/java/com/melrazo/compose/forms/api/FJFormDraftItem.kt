/*
 * Gson-mapped draft entry holding a service id, an action URL and a ttl value.
 */
package com.melrazo.compose.forms.api

import com.google.gson.annotations.SerializedName

data class FJFormDraftItem(
    @SerializedName("serviceId") val serviceId: String,
    @SerializedName("actionUrl") val actionUrl: String,
    @SerializedName("ttl") val ttl: Long
)
