/*
 * Declares the chat data contract. It covers a socket whose connection state and incoming messages
 * come out as Observable streams, request-style reads of chats, messages and participants as
 * Single, and unread tracking. The socket has its own open, close and destroy calls, separate from
 * the request methods.
 */
package com.melrazo.messages.domain.repo

import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatSocketMessage
import com.melrazo.core.domain.models.chats.ChatsFilterParams
import com.melrazo.core.domain.models.chats.ChatsModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okio.ByteString

import org.json.JSONException

interface ChatsRepo {
    fun getMessagesCount(): Single<Int>
    fun isChatSocketConnected(): Boolean
    fun setAllMessagesRead(model: ChatsModel)
    fun observeHasUnreadMessages(): Observable<Boolean>
    fun observeChatSocketConnected(): Observable<Boolean>
    fun observeChatSocketMessage(): Observable<ChatSocketMessage>
    fun destroyChatSocket()
    fun getChatMessages(chatId: String): Single<List<ChatMessage>>
    fun getChats(filterParams: ChatsFilterParams): Single<List<ChatsModel>>
    fun getChat(id: String): Single<ChatsModel>
    fun getSupportChat(): Single<ChatsModel>
    /**
     * Unlike the Rx-returning reads, this call runs synchronously, gives back a Boolean, and
     * declares JSONException, so callers have to handle that exception themselves.
     */
    @Throws(JSONException::class) fun createChat(userId: String): Boolean
    fun deleteChat(userId: String, chatId: String): Completable
    /**
     * Page and page size are passed as strings rather than numbers, along with the search text.
     */
    fun getParticipants(startIndex: String, limit: String, search: String?): Single<List<ChatParticipantModel>>
    /**
     * The text overload reports a Boolean result. The ByteString overload below returns nothing,
     * so a binary send gives the caller no success flag.
     */
    fun sendMessage(text: String, model: ChatsModel): Boolean
    fun sendMessage(bytes: ByteString, model: ChatsModel)
    fun updateUnreadMessages(): Completable
    fun openChatSocket()
    fun closeChatSocket()
}
