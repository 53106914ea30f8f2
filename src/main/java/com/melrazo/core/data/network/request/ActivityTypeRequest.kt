/*
 * An activity type of a community as the social server takes it in a group body: id and name.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class ActivityTypeRequest(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String
)
