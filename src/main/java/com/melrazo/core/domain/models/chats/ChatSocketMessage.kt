/*
 * Sealed result of a chat socket message: a chat message, a chats model, or the Empty singleton.
 */
package com.melrazo.core.domain.models.chats

import com.melrazo.core.data.network.response.chats.ChatMessage

sealed class ChatSocketMessage {
  class Message(val chatMessage: ChatMessage): ChatSocketMessage()
  class Chats(val chatsModel: ChatsModel): ChatSocketMessage()
  object Empty: ChatSocketMessage()
}
