/*
 * Chat summary built locally from plain values rather than read from JSON. The constructor sets
 * the id, a LastMessage made from the timestamps, author and body, a zero unread counter and the
 * author id. It then copies each domain participant into a ChatsResponse.Participant. The
 * participant and self getters split that list by comparing ids to authorId.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.domain.models.chats.ChatsModel

class Chat(
        chatIdParam: String,
        createdAtParam: String?,
        updatedAtParam: String?,
        authorIdParam: String,
        participants: List<ChatsModel.Participant>,
        userNameParam: String,
        nameParam: String,
        bodyParam: String)
{
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("participants")
    @Expose
    var participants: List<ChatsResponse.Participant>? = null

    @SerializedName("lastMessage")
    @Expose
    var lastMessage: LastMessage? = null

    @SerializedName("unreadMessagesCounter")
    @Expose
    var unreadMessagesCounter: Int? = null
    var authorId: String? = null

    init {
        this.id = chatIdParam
        this.lastMessage = LastMessage(
            createdAtParam,
            updatedAtParam,
            authorIdParam,
            userNameParam,
            nameParam,
            bodyParam
        )
        this.unreadMessagesCounter = 0
        this.authorId = authorIdParam
        // Only id, roles and name are copied; photoUrl is always null here, so pictures from the
        // domain model are dropped.
        this.participants = participants.map {
            val participant = ChatsResponse.Participant()
            participant.id = it.id
            participant.roles = it.roles
            participant.name = it.name
            participant.photoUrl = null
            participant
        }
    }

    // The first participant other than the author
    val participant: ChatsResponse.Participant?
        get() = participants?.firstOrNull {participant -> participant.id != authorId }

    /**
     * The author's own entry: the first participant whose id equals authorId, or null if none
     * matches or the list is null.
     */
    val self: ChatsResponse.Participant?
        get() = participants?.firstOrNull {participant -> participant.id == authorId }
}
