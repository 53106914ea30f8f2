/*
 * Declares a socket connection for chats: start, stop and destroy control its lifetime, each send
 * method reports success as a Boolean, and one Listener receives connection events and
 * incoming text messages.
 */
package com.melrazo.messages.domain.service

import okio.ByteString

import org.json.JSONException

interface SocketService {
    @Throws(JSONException::class)
    fun createChat(userId: String): Boolean

    fun makeAllChatMessagesRead(chatId: String): Boolean

    fun sendMessageToChat(chatId: String, message: String): Boolean

    fun sendBytesToChat(chatId: String, bytes: ByteString): Boolean

    fun start()

    fun stop()

    fun destroy()

    fun isConnected(): Boolean

    fun setListener(listener: Listener)

    interface Listener {
        fun onConnect()
        fun onConnectError()
        fun onDisconnect()
        fun onError()
        fun onMessage(message: String)
    }
}
