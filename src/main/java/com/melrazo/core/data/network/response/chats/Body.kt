/*
 * Builds a chat message body locally from plain values instead of parsing it from JSON. The
 * constructor fills the Gson-mapped fields, creates a nested Chat from the same arguments, and
 * sets up an Author carrying authorIdParam.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.chats.ChatsModel

class Body(
    createdAtParam: String?,
    updatedAtParam: String,
    chatIdParam: String,
    bodyParam: String,
    authorIdParam: String,
    participants: List<ChatsModel.Participant>,
    userNameParam: String,
    nameParam: String
){
    @SerializedName("body")
    @Expose
    var body: String? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("hideFromUsers")
    @Expose
    var hideFromUsers: List<String>

    @SerializedName("unread")
    @Expose
    var unread: List<String>? = null

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("chat")
    @Expose
    var chat: Chat? = null

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("author")
    @Expose
    var author: Author? = null

    init {
        this.body = bodyParam
        this.createdAt = createdAtParam
        // hideFromUsers has no initializer, so the init block must assign it; it starts empty.
        this.hideFromUsers = emptyList()
        this.updatedAt = updatedAtParam
        this.chat =
            Chat(
                chatIdParam,
                createdAtParam,
                updatedAtParam,
                authorIdParam,
                participants,
                userNameParam,
                nameParam,
                bodyParam
            )
        this.id = authorIdParam
        this.author = Author()
        this.author!!.id = authorIdParam
        // map is used only for its side effect: every participant whose id matches authorIdParam
        // writes its name, so with duplicates the last one wins and with no match the author name
        // stays unset.
        participants.map {
            if (it.id == authorIdParam) {
                this.author!!.name = it.name
            }
        }
    }
}
