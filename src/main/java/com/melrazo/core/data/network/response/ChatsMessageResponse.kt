/*
 * Gson model of the author of a chat message as the chat server sends it.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatsMessageResponse {

    class Author {
        @SerializedName("_id")
        @Expose
        var id: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("username")
        @Expose
        var username: String? = null
    }
}
