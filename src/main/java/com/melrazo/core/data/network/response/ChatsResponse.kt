/*
 * Gson model of one chat as the chat server lists it: its id, participants, last message, unread
 * counter, block and support flags, and the users it is hidden from.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.chats.LastMessage

class ChatsResponse {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("participants")
    @Expose
    var participants: List<Participant>? = null

    @SerializedName("lastMessage")
    @Expose
    var lastMessage: LastMessage? = null

    @SerializedName("lastMessageDate")
    @Expose
    var lastMessageDate: String? = null

    @SerializedName("unreadMessagesCounter")
    @Expose
    var unreadMessagesCounter: Int = 0

    @SerializedName("isMeBlocked")
    @Expose
    var isMeBlocked: Boolean? = null

    @SerializedName("isUserBlocked")
    @Expose
    var isUserBlocked: Boolean? = null

    @SerializedName("isSupport")
    @Expose
    var isSupport: Boolean? = null

    @SerializedName("hideFromUsers")
    @Expose
    var hideFromUsers: List<String>? = null

    /**
     * A chat member: id, roles, display name and photo address.
     */
    open class Participant {
        @SerializedName("_id")
        @Expose
        var id: String? = null

        @SerializedName("roles")
        @Expose
        var roles: List<Int>? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("photoUrl")
        @Expose
        var photoUrl: String? = null
    }
}
