/*
 * Stand-in for the social network's chat socket (what messages/data/service/SocketIoServiceImpl.kt connects to): a
 * Socket.IO server (netty-socketio) on backend.chat-service.example (port 443, its address from the hosts file), over TLS with
 * the stand-in's certificate. A connection needs a social token that the stand-in issued, sent as the app sends it
 * (an "authorization" header, "Bearer <token>"). "restifizer" events carry {route: "method:path", params, body};
 * each is answered to its sender as a "restifizer" event, and a new message is pushed as "new-message" to the chat's
 * other participants.
 */
package stubs.server.messages

import com.corundumstudio.socketio.AuthorizationResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.Transport
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonObject
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.StubServer.gson
import java.io.FileInputStream

object ChatSocket {
    private const val USER = "socialUser"
    private const val HOST = "backend.chat-service.example"
    private var server: SocketIOServer? = null
    private val jackson = ObjectMapper()

    fun start() {
        if (server != null) return
        val config = Configuration().apply {
            hostname = java.net.InetAddress.getByName(HOST).hostAddress
            port = 443
            keyStoreFormat = "PKCS12"
            keyStore = FileInputStream(System.getProperty("stub.server.keystore"))
            keyStorePassword = StubServer.PASSWORD
            setSSLProtocol("TLS")
            setTransports(Transport.WEBSOCKET, Transport.POLLING)
            setAuthorizationListener { handshake ->
                val token = handshake.httpHeaders.get("authorization")?.substringAfter(' ', "")
                val account = token?.let { synchronized(Store) { Store.accounts.byToken(it) } }
                val user = account?.string("sknId")
                if (user == null) AuthorizationResult.FAILED_AUTHORIZATION else AuthorizationResult(true, mapOf(USER to user))
            }
        }
        server = SocketIOServer(config).apply {
            addEventListener("restifizer", Map::class.java) { client, data, _ ->
                val request = gson.toJsonTree(data).asJsonObject
                val answer = synchronized(Store) { restifizer(client, request) }
                client.sendEvent("restifizer", jackson.readTree(gson.toJson(answer)))
            }
            start()
        }
    }

    /** Runs one "restifizer" request for the client's user and returns the answer for its sender. */
    private fun restifizer(client: SocketIOClient, request: JsonObject): Map<String, Any?> {
        val me = client.get<String>(USER)
        val route = request.get("route")?.asString.orEmpty()
        val (method, path) = route.substringBefore(':') to route.substringAfter(':')
        val params = request.getAsJsonObject("params")
        return try {
            when (route) {
                "put:/api/chats/:itemId" ->
                    answer(method, "/api/chats", 200, Chats.view(Chats.chatWith(me, params.get("itemId").asString), me))
                "post:/api/chats/:chat/messages" -> {
                    val chat = Chats.chats.firstOrNull { it.id == params.get("chat").asString && me in it.participants }
                        ?: return answer(method, path, 404, null)
                    val message = Chats.send(chat, me, request.getAsJsonObject("body").get("body").asString)
                    val pushed = jackson.readTree(gson.toJson(mapOf("data" to mapOf("message" to Chats.message(message)))))
                    server!!.allClients.filter { it.get<String>(USER) in message.unread }.forEach { it.sendEvent("new-message", pushed) }
                    answer(method, path, 201, Chats.message(message))
                }
                "delete:/api/chats/:chat/messages/unread/several" -> {
                    val ids = request.getAsJsonArray("body").map { it.asString }
                    Chats.messages.filter { it.chat in ids }.forEach { it.unread -= me }
                    answer(method, path, 200, ids)
                }
                else -> answer(method, path, 404, null)
            }
        } catch (e: stubs.server.HttpError) {
            answer(method, path, e.code, e.body)
        }
    }

    private fun answer(method: String, path: String, status: Int, body: Any?) =
        mapOf("method" to method, "path" to path, "result" to mapOf("statusCode" to status, "body" to body))
}
