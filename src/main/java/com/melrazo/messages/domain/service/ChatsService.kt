/*
 * Declares RxJava-based chat operations: a paged, filtered chat list, one chat by id, the support
 * chat, a chat's messages, a per-user message count, and deleting a chat for a user.
 */
package com.melrazo.messages.domain.service

import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.data.network.response.chats.ChatResponse

import io.reactivex.Completable
import io.reactivex.Single

interface ChatsService {
    fun getChatsList(page: Int, perPage: Int, filter: String): Single<List<ChatsResponse>>

    fun getChat(id: String): Single<ChatsResponse>

    fun loadSupportChat(): Single<ChatsResponse>

    fun getChatMessages(chatId: String): Single<List<ChatResponse>>

    fun getMessagesCount(userId: String): Single<Int>

    fun deleteChat(chatId: String, userId: String): Completable
}
