/*
 * Sends a route together with a JSON array of strings as the body.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class ChatUpdateReadStatusRequest(
    @SerializedName("route") val route: String,
    @SerializedName("body") val body: List<String>
)
