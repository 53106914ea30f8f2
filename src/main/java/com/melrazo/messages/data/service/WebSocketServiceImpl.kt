/*
 * Keeps one OkHttp web socket open to a Socket.IO endpoint and sends chat commands as "42" event
 * frames built from format strings. Each change in the auth data, after the first, closes the
 * socket and reopens it with a fresh authorization header when the social token is valid. start
 * opens a socket only when none is held, and stop closes it and clears the reference. While no
 * socket is held, every send returns false. Incoming text frames and connection changes go to the
 * single listener set by setListener.
 */
package com.melrazo.messages.data.service

import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.messages.domain.service.SocketService
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONObject
import timber.log.Timber

/**
 * Реализация сервиса для отправки данных на веб-сокет сервер и получения оттуда данных.
 *
 * При изменении параметров аутентификации соединение закрывается и, если токен
 * социальной сети действителен, открывается заново.
 *
 * Для начала работы веб-сокет сервиса необходимо вызвать метод [start].
 * Для прекращения работы веб-сокет сервиса необходимо вызвать метод [stop].
 */
class WebSocketServiceImpl(
    private val tokenManager: TokenManager
) : SocketService {

    companion object {

        private const val TAG = "SocketService"

        private const val VERSION = 4
        private const val TRANSPORT = "websocket"
        private const val EVENT_RESTIFIZER = "restifizer"
        private const val CREATE_NEW_CHAT_FORMAT = "42[\"$EVENT_RESTIFIZER\",{\"route\":\"put:/api/chats/:itemId\",\"params\":{\"itemId\":\"%s\", \"user\":\"me\"}}]"
        /**
         * The chat id goes in as it is, but the body passes through escapeJson first, so the
         * message say "hi" is inserted as say \"hi\" and the JSON frame stays valid.
         */
        private const val CREATE_MESSAGE_FORMAT = "42[\"$EVENT_RESTIFIZER\",{\"route\":\"post:/api/chats/:chat/messages\",\"params\":{\"chat\":\"%s\"},\"body\":{\"body\":\"%s\"}}]"
        /**
         * The body is a JSON array holding the single chat id, and there is no params object.
         */
        private const val UPDATE_READ_STATUS_FORMAT = "42[\"$EVENT_RESTIFIZER\",{\"route\":\"delete:/api/chats/:chat/messages/unread/several\",\"body\":[\"%s\"]}]"
    }

    /**
     * Headers are logged for debugging, but the authorization value is redacted so the social
     * token never reaches the logs.
     */
    private val chatSocketInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader("authorization")
    }

    /**
     * A ping every 25 seconds keeps the connection alive. If a pong does not arrive, OkHttp fails
     * the socket and onFailure is called.
     */
    private val chatSocketClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(chatSocketInterceptor)
        .retryOnConnectionFailure(true)
        .pingInterval(25, TimeUnit.SECONDS)
        .connectTimeout(BaseNetworkManager.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(BaseNetworkManager.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(BaseNetworkManager.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * Слушатель событий веб-сокета.
     */
    private var listener: SocketService.Listener? = null

    /**
     * Коннекшен веб-сокета, который открыт в настоящий момент.
     */
    private var socket: WebSocket? = null

    /** Признак подсоединенности к веб-сокету. */
    private var connected: Boolean = false

    override fun isConnected(): Boolean = connected

    /**
     * Disposable для отслеживания изменения параметров аутентификации.
     */
    private var observeAuthDataDisposable: Disposable? = null

    init {
        // skip(1) drops the first emission, so subscribing by itself never restarts the socket.
        // distinctUntilChanged ignores auth data equal to the previous value.
        observeAuthDataDisposable = tokenManager.observeAuthData()
            .skip(1)
            .distinctUntilChanged()
            .subscribe {
                Timber.tag(TAG).d("observeAuthData()")
                // stop has to come first, because start does nothing while a socket is held and
                // the old header would otherwise stay in use.
                stop()
                if (it.isSocialAccessTokenValid()) {
                    start()
                }
            }
    }

    override fun setListener(listener: SocketService.Listener) {
        this.listener = listener
    }

    override fun start() {
        Timber.tag(TAG).d("start()")
        // This guard means that calling start again while a socket is held opens no second
        // connection.
        if (socket == null) {
            socket = createSocket(getAuthorizationHeaderValue())
        }
    }

    override fun stop() {
        Timber.tag(TAG).d("stop()")
        // Code 1000 is a normal closure. The socket is cleared at once, so a start that follows
        // opens a new connection before the old one reports onClosed.
        socket?.close(1000, "session finished")
        socket = null
    }

    override fun createChat(userId: String): Boolean {
        Timber.tag(TAG).d("createChat($userId)")
        val messageText = String.format(CREATE_NEW_CHAT_FORMAT, userId)
        // The result is false when no socket is held or when OkHttp refuses to queue the frame.
        return socket?.send(messageText) ?: false
    }

    override fun sendMessageToChat(chatId: String, message: String): Boolean {
        Timber.tag(TAG).d("sendMessageToChat($message)")
        val messageText = String.format(CREATE_MESSAGE_FORMAT, chatId, escapeJson(message))
        return socket?.send(messageText) ?: false
    }

    override fun sendBytesToChat(chatId: String, bytes: ByteString): Boolean {
        Timber.tag(TAG).d("sendBytesToChat($bytes)")
        // The bytes are sent as a raw binary frame, with no Socket.IO event wrapper.
        return socket?.send(bytes) ?: false
    }

    override fun makeAllChatMessagesRead(chatId: String): Boolean {
        Timber.tag(TAG).d("makeAllChatMessagesRead()")
        val messageText = String.format(UPDATE_READ_STATUS_FORMAT, chatId)
        return socket?.send(messageText) ?: false
    }

    override fun destroy() {
        Timber.tag(TAG).d("destroy()")
        // This ends only the auth observation. Closing the socket needs a separate call to stop.
        observeAuthDataDisposable?.dispose()
    }

    /**
     * Экранирует строку для вставки внутрь строкового литерала JSON.
     */
    private fun escapeJson(value: String): String =
        JSONObject.quote(value).removeSurrounding("\"")

    /**
     * Метод для получения значения заголовка авторизации.
     *
     * @return Строка из типа токена и токена социальной сети.
     */
    private fun getAuthorizationHeaderValue(): String {
        // For example, token type "Bearer" and token "abc" give "Bearer abc".
        with(tokenManager.getAuthData()) {
            return """$socialTokenType $socialAccessToken"""
        }
    }

    /**
     * Метод для создания коннекшена веб-сокета с параметрами аутентификации
     * и версией протокола.
     *
     * @param authorizationHeaderValue - Строка с аутентификационными данным для
     *                                   веб-сокета.
     */
    private fun createSocket(authorizationHeaderValue: String): WebSocket {
        Timber.tag(TAG).d("createSocket()")
        val request = Request.Builder()
            .get()
            .url("https://backend.example/socket.io/?EIO=4&transport=websocket")
            .addHeader("host", "backend.example")
            .addHeader("origin", "wss://backend.example")
            .addHeader("authorization", authorizationHeaderValue)
            .build()
        // OkHttp calls these callbacks on its own threads, so isConnected and the listener calls
        // change there, not on the caller's thread.
        val webSocketListener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Timber.tag(TAG).d("onOpen($response)")
                connected = true
                listener?.onConnect()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Timber.tag(TAG).d("onMessage($text)")
                listener?.onMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Binary frames that arrive are only logged and never reach the listener.
                Timber.tag(TAG).d("onMessage($bytes)")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Timber.tag(TAG).d("onClosing($code, $reason)")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Timber.tag(TAG).d("onClosed($code, $reason)")
                if (socket != null && socket !== webSocket) return
                connected = false
                listener?.onDisconnect()
            }

            // After a failure the socket reference is still held, so start will not reconnect
            // until stop clears it.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.tag(TAG).d("onFailure(${t.message}, ${response?.body})")
                connected = false
                listener?.onConnectError()
            }
        }
        // newWebSocket returns at once and connects in the background, so isConnected becomes true
        // only later, in onOpen.
        return chatSocketClient.newWebSocket(request, webSocketListener)
    }
}
