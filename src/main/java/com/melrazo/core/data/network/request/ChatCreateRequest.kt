/*
 * Request pairing a route name with params holding the item ID, serialized as nested JSON objects.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class ChatCreateRequest(
    @SerializedName("route") val route: String,
    @SerializedName("params") val params: Params
) {
    class Params(
        @SerializedName("itemId") val itemId: String
    )
}
