/*
 * Immutable chat message used by the app, with dates held as Date objects. It can be made from
 * just a body, from a parsed ChatResponse, or from raw JSON via fromJson, which reads the message
 * out of a ChatMessageResponse.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.Gson
import com.melrazo.core.data.network.response.ChatMessageResponse
import com.melrazo.core.data.network.response.ChatsMessageResponse
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.presentation.util.DateTimeUtil
import java.util.Date
import timber.log.Timber

data class ChatMessage (
    val id: String? = null,
    val body: String? = null,
    val createdAt: Date = Date(),
    val updatedAt: Date? = Date(),
    val hideFromUsers: List<String>? = null,
    val unread:List<String>? = null,
    val hideFromUsersCounter:Int = 0,
    val author:ChatsMessageResponse.Author? = null,
    val chat: Chat? = null
){
    constructor(body:String?) : this(
        null,
        body,
        Date(),
        Date(),
        listOf(),
        listOf(),
        0,
        null,
        null
    )

    /**
     * Converts the string timestamps with DateTimeUtil, trims the body and counts hideFromUsers
     * into hideFromUsersCounter; for example, two hidden users give a counter of 2.
     */
    constructor(response: ChatResponse) : this(
        response.id,
        response.body.trim(),
        DateTimeUtil.parseDateFromIsoString(response.createdAt),
        DateTimeUtil.parseDateFromIsoString(response.updatedAt),
        response.hideFromUsers,
        response.unread,
        response.hideFromUsers.count(),
        ChatsMessageResponse.Author().apply {
            // Null author fields become empty strings, as do null chat and author ids passed to
            // Chat below; that Chat gets an empty user name, name and body.
            id = response.author.id ?: ""
            name = response.author.name ?: ""
            username = response.author.username ?: ""
        },
        Chat(
            response.chat.id ?: "",
            response.createdAt,
            response.updatedAt,
            response.author.id ?: "",
            response.chat.participants?.map { ChatsModel.Participant(it) } ?: emptyList(),
            "",
            "",
            ""
        )
    )

    /**
     * True whenever chat is null, as with the body-only constructor and testInstance.
     */
    val isTemporary: Boolean
        get() = chat == null

    companion object{
        fun testInstance() = ChatMessage("1", "testBody")
        fun fromJson(json: String): ChatMessage? {
            // Empty input returns null without parsing; any Throwable during parsing or conversion
            // is logged with Timber and also yields null.
            if(json.isEmpty()){
                return null
            }

            return try{
                val response = Gson().fromJson(json, ChatMessageResponse::class.java)
                ChatMessage(response.data.message)
            }catch (t: Throwable){
                Timber.d(t)
                return null
            }
        }
    }
}
