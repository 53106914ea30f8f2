/*
 * Chat message request with a route, params naming the chat, and a body object whose own body
 * field holds the string.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class ChatMessageRequest(
    @SerializedName("route") val route: String,
    @SerializedName("params") val params: Params,
    @SerializedName("body") val body: Body
) {
    class Params(
        @SerializedName("chat") val chat: String
    )

    class Body(
        @SerializedName("body") val body: String
    )
}
