/*
 * Keeps one Socket.IO connection for chat, authorised by the token held in TokenManager. start
 * builds the socket on first use, and stop drops it so the next start rebuilds it. A subscription
 * to auth-data changes restarts the connection with the new credentials. Outgoing chat actions are
 * sent as "restifizer" events whose first field is a method:path string. Incoming new-message and
 * restifizer events, and connection state, reach the single Listener set through setListener.
 */
package com.melrazo.messages.data.service

import com.google.gson.Gson
import com.melrazo.core.data.network.request.ChatCreateRequest
import com.melrazo.core.data.network.request.ChatMessageRequest
import com.melrazo.core.data.network.request.ChatUpdateReadStatusRequest
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.messages.domain.service.SocketService
import io.reactivex.disposables.Disposable
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.client.SocketOptionBuilder
import io.socket.emitter.Emitter
import io.socket.engineio.client.EngineIOException
import okio.ByteString
import org.json.JSONObject
import timber.log.Timber

class SocketIoServiceImpl(
    private val tokenManager: TokenManager,
): SocketService {

    companion object {
        private const val TAG = "SocketService"

        private const val URL_SOCKET = "https://backend.chat-service.example"

        private val TRANSPORTS = arrayOf("websocket")
        private const val VERSION = 4
        /**
         * Built from VERSION at compile time, so the query is always "EIO=4"; changing VERSION
         * changes the engine.io protocol the server is asked for.
         */
        private const val QUERY = "EIO=$VERSION"

        private const val EVENT_RESTIFIZER = "restifizer"
        private const val EVENT_NEW_MESSAGE = "new-message"
    }

    /**
     * Null until start runs and again after stop; every send method returns false while it is
     * null.
     */
    private var socket: Socket? = null
    /**
     * Read inside the socket callbacks each time an event fires, so a listener set after the
     * socket exists still receives events.
     */
    private var listener: SocketService.Listener? = null
    private val observeAuthDataDisposable: Disposable

    init {
        // Reconnect with fresh credentials whenever the auth data changes
        observeAuthDataDisposable = tokenManager.observeAuthData()
            .skip(1)
            .distinctUntilChanged()
            .subscribe { authData ->
                Timber.tag(TAG).d("observeAuthData()")
                // Always drops the old socket first, because start reuses an existing socket and
                // would otherwise keep the authorization header it was built with.
                stop()
                // When the new auth data has no valid token, the service stays stopped until start
                // is called again.
                if (authData.isSocialAccessTokenValid()) {
                    start()
                }
            }
    }

    override fun setListener(listener: SocketService.Listener) {
        this.listener = listener
    }

    override fun isConnected(): Boolean = socket?.connected() ?: false

    override fun start() {
        Timber.tag(TAG).d("start()")
        // The authorization header is read only here, when no socket exists yet, so a token change
        // takes effect only after stop.
        val socket = socket ?: createSocket(authorizationHeaderValue = getAuthorizationHeaderValue())
            .also { this.socket = it }
        socket?.connect()
    }

    override fun stop() {
        Timber.tag(TAG).d("stop()")
        socket?.disconnect()
        socket = null
    }

    override fun createChat(userId: String): Boolean {
        Timber.tag(TAG).d("createChat($userId)")
        val request = ChatCreateRequest("put:/api/chats/:itemId", ChatCreateRequest.Params(userId))
        val jsonObject = JSONObject(Gson().toJson(request, ChatCreateRequest::class.java))
        // True whenever a socket exists, even if it is not connected; it does not confirm that the
        // server received the request.
        return socket?.emit(EVENT_RESTIFIZER, jsonObject) != null
    }

    override fun sendMessageToChat(chatId: String, message: String): Boolean {
        Timber.tag(TAG).d("sendMessageToChat($message)")
        val request = ChatMessageRequest(
            "post:/api/chats/:chat/messages",
            ChatMessageRequest.Params(chatId),
            ChatMessageRequest.Body(message)
        )
        val jsonObject = JSONObject(Gson().toJson(request, ChatMessageRequest::class.java))
        return socket?.emit(EVENT_RESTIFIZER, jsonObject) != null
    }

    override fun sendBytesToChat(chatId: String, bytes: ByteString): Boolean {
        Timber.tag(TAG).d("sendBytesToChat($bytes)")
        // Goes out as a plain Socket.IO message event, not through the restifizer event, with the
        // bytes copied into an array.
        return socket?.send(bytes.toByteArray()) != null
    }

    override fun makeAllChatMessagesRead(chatId: String): Boolean {
        Timber.tag(TAG).d("makeAllChatMessagesRead($chatId)")
        val request = ChatUpdateReadStatusRequest(
            "delete:/api/chats/:chat/messages/unread/several",
            listOf(chatId)
        )
        val jsonObject = JSONObject(Gson().toJson(request, ChatUpdateReadStatusRequest::class.java))
        // The chat id is sent in a one-item list, so the request covers a single chat.
        return socket?.emit(EVENT_RESTIFIZER, jsonObject) != null
    }

    override fun destroy() {
        Timber.tag(TAG).d("destroy()")
        // Only ends the auth-data subscription; the socket is left as it is unless stop is called.
        observeAuthDataDisposable.dispose()
    }

    private fun getAuthorizationHeaderValue(): String {
        val authData = tokenManager.getAuthData()
        // For example, a token type of "Bearer" and a token of "abc" give "Bearer abc".
        return "${authData.socialTokenType} ${authData.socialAccessToken}"
    }

    private fun createSocket(authorizationHeaderValue: String): Socket {
        Timber.tag(TAG).d("createSocket()")
        val options = SocketOptionBuilder.builder()
            .setQuery(QUERY)
            .setTransports(TRANSPORTS)
            .setExtraHeaders(mapOf( "authorization" to listOf(authorizationHeaderValue) ))
            .build()
        // Handlers are registered before start calls connect, so the first connect or error event
        // is not missed.
        return IO.socket(URL_SOCKET, options)
            .on(Socket.EVENT_CONNECT) {
                Timber.tag(TAG).d("EVENT_CONNECT")
                listener?.onConnect()
            }
            .on(Socket.EVENT_DISCONNECT) {
                Timber.tag(TAG).d("EVENT_DISCONNECT")
                listener?.onDisconnect()
            }
            .on(Socket.EVENT_CONNECT_ERROR) { data ->
                val errors = parseData(data)
                Timber.tag(TAG).d("EVENT_CONNECT_ERROR errors = $errors")
                // The parsed error text is only logged; the listener is told that an error
                // happened but gets no details.
                listener?.onConnectError()
            }
            .on("error") { data ->
                val errors = parseData(data)
                Timber.tag(TAG).d("EVENT_ERROR errors = $errors")
                listener?.onError()
            }

            .on(
                "close",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_CLOSE")
                }
            ).on(
                "open",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_OPEN")
                }
            ).on(
                "packet",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_PACKET")
                }
            ).on(
                "reconnect",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_RECONNECT")
                }
            ).on(
                "reconnect_attempt",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_RECONNECT_ATTEMPT")
                }
            ).on(
                "reconnect_error",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_RECONNECT_ERROR")
                }
            ).on(
                "reconnect_failed",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_RECONNECT_FAILED")
                }
            ).on(
                "transport",
                Emitter.Listener {
                    Timber.tag(TAG).d("EVENT_TRANSPORT")
                }
            )

            .on(EVENT_NEW_MESSAGE) { data ->
                val message = parseData(data)
                // Both new-message and restifizer events reach onMessage as text, so the listener
                // cannot tell them apart by the call alone.
                listener?.onMessage(message)
                Timber.tag(TAG).d("$EVENT_NEW_MESSAGE: message = $message")
            }. on(EVENT_RESTIFIZER) { data ->
                val message = parseData(data)
                listener?.onMessage(message)
                Timber.tag(TAG).d("$EVENT_RESTIFIZER: message = $message")
            } as Socket
    }

    // Turns the first event argument into text; empty when there is none
    private fun parseData(data: Array<out Any?>): String = when (val firstItem = data.firstOrNull()) {
        // Both an empty argument list and a null first argument end here, and the trailing elvis
        // turns them into "". For an EngineIOException whose cause has the message "timeout", the
        // result is "timeout"; without a cause, it is the exception's own message.
        null -> null
        is JSONObject -> firstItem.toString()
        is EngineIOException -> firstItem.cause?.message ?: firstItem.message
        else -> firstItem.toString()
    } ?: ""
}
