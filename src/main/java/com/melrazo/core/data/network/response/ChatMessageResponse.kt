/*
 * Unwraps a chat message sent as {"data": {"message": ...}} into a ChatResponse through the nested
 * Data class.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.chats.ChatResponse

class ChatMessageResponse(
    @SerializedName("data")
    val data: Data
) {
    class Data(
        @SerializedName("message")
        val message: ChatResponse
    )
}
