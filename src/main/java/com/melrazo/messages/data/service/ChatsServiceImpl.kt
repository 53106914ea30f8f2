/*
 * Implements ChatsService over core's ChatsApi. Calls go out as they are, except the message count,
 * which asks for the messages the given user has not read yet, and deleting a chat, which hides
 * it for that user.
 */
package com.melrazo.messages.data.service

import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.data.network.response.chats.ChatResponse
import com.melrazo.core.data.network.service.api.ChatsApi
import com.melrazo.messages.domain.service.ChatsService
import io.reactivex.Completable
import io.reactivex.Single

class ChatsServiceImpl(
    private val api: ChatsApi
) : ChatsService {

    override fun getChatsList(page: Int, perPage: Int, filter: String): Single<List<ChatsResponse>> =
        api.getChatsList(page, perPage, filter)

    override fun getChat(id: String): Single<ChatsResponse> = api.getChat(id)

    override fun loadSupportChat(): Single<ChatsResponse> = api.loadSupportChat()

    override fun getChatMessages(chatId: String): Single<List<ChatResponse>> = api.getChatMessages(chatId)

    override fun getMessagesCount(userId: String): Single<Int> =
        api.getMessagesCount("{\"unread\":{\"\$in\":[\"$userId\"]}}").map { it.count }

    override fun deleteChat(chatId: String, userId: String): Completable = api.hideChat(userId, chatId)
}
