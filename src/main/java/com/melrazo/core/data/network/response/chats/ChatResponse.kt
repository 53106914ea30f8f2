/*
 * Gson model of one chat message from the server: ids, unread and hidden user lists, chat, author,
 * body, and timestamps kept as strings.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.SerializedName

class ChatResponse(
        @SerializedName("_id") val id: String,
        @SerializedName("unread") val unread: List<String>,
        @SerializedName("hideFromUsers") val hideFromUsers: List<String>,
        @SerializedName("chat") val chat:Chat,
        @SerializedName("author") val author:Author,
        @SerializedName("body") val body:String,
        @SerializedName("updatedAt") val updatedAt: String,
        @SerializedName("createdAt") val createdAt: String)
