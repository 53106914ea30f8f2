/*
 * Chat author as parsed by Gson: extends ChatsResponse.Participant with a nullable username and an
 * online flag defaulting to false.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.ChatsResponse

class Author : ChatsResponse.Participant() {
    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("online")
    @Expose
    var online = false
}
