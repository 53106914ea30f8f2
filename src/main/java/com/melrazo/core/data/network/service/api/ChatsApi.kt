/*
 * Chat endpoints: a chat's messages, a paged chat list, hiding a chat for a user, counting
 * messages and loading the support chat. The filter arguments go out as query strings exactly as
 * given, so callers must build them in the format the server expects. In hideChat, path values are
 * matched by name, so the parameter order does not matter.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.data.network.response.MessagesCountResponse
import com.melrazo.core.data.network.response.chats.ChatResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @description API для работы с чатами
 */
interface ChatsApi {
    @GET("api/chats/{chatId}/messages")
    fun getChatMessages(@Path("chatId") chatId: String): Single<List<ChatResponse>>

    /**
     * Sent as PUT with no body, and the id fills {chatId}.
     */
    @PUT("api/chats/{chatId}")
    fun getChat(@Path("chatId") id: String): Single<ChatsResponse>

    // Возвращает список всех чатов
    @GET("api/chats")
    fun getChatsList(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filter") filter: String
    ): Single<List<ChatsResponse>>

    // Спрятать чат
    @PUT("api/chats/{chatId}/hide/{userId}")
    fun hideChat(
        @Path("userId") userId: String,
        @Path("chatId") chatId: String
    ): Completable

    // Возвращает количество сообщений по фильтру
    @GET("api/messages/count")
    fun getMessagesCount(@Query("filter") filter: String): Single<MessagesCountResponse>

    // Загружает чат с поддержкой
    @PUT("api/chats/tech-support")
    fun loadSupportChat(): Single<ChatsResponse>
}
