/*
 * Gson model of one activity type read from a server response; the id property is filled from the
 * JSON key _id rather than id.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class ActivityTypeResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("hidden")
    val hidden: Boolean,
    @SerializedName("code")
    val code: String,
)
