/*
 * Stand-in for the social network's chat server (core ChatsApi on Api.SOCIAL, and the chat socket in ChatSocket.kt):
 * chats between the social users (the accounts' sknId, and the technical support), their messages with who has not
 * read them, and which users hid a chat. Kept in the "chats" and "chatMessages" tables; a chat between users of whom
 * one blocked the other ("user-blacklist") shows as blocked and takes no messages.
 */
package stubs.server.messages

import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.data.network.response.MessagesCountResponse
import com.melrazo.core.data.network.response.chats.Author
import com.melrazo.core.data.network.response.chats.ChatResponse
import com.melrazo.core.data.network.response.chats.LastMessage
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer.gson

class StoredChat(val id: String, val participants: List<String>, val support: Boolean, val hiddenFrom: MutableSet<String> = HashSet())

class StoredMessage(val id: String, val chat: String, val author: String, val body: String, val createdAt: String, val unread: MutableSet<String>)

object Chats {
    const val SUPPORT = "tech-support"
    val chats get() = Store.table<StoredChat>("chats")
    val messages get() = Store.table<StoredMessage>("chatMessages")
    /** Who blocked whom, (user, blocked user): the social users' block list (the auth part's UsersApi). */
    private val blocked get() = Store.table<Pair<String, String>>("user-blacklist")

    fun routes(router: Router) {
        router.get(Api.SOCIAL, "api/chats") { call ->
            val me = me(call)
            val excluded = Regex("\"\\\$nin\":\\[\"([^\"]*)\"]").find(call.query("filter").orEmpty())?.groupValues?.get(1)?.split(',').orEmpty()
            val page = call.query("page")?.toInt() ?: 1
            val perPage = call.query("perPage")?.toInt() ?: 30
            chats.filter { me in it.participants && me !in it.hiddenFrom && it.id !in excluded }
                .sortedByDescending { lastMessage(it)?.id?.toLong() }
                .drop((page - 1) * perPage).take(perPage).map { view(it, me) }
        }
        // An id of a chat gives that chat; a user's id gives the chat with that user, started if there is none.
        router.put(Api.SOCIAL, "api/chats/{chatId}") { call ->
            val me = me(call)
            val id = call.path("chatId")
            view(chats.firstOrNull { it.id == id && me in it.participants } ?: chatWith(me, id), me)
        }
        router.put(Api.SOCIAL, "api/chats/tech-support") { call -> me(call).let { view(chatWith(it, SUPPORT), it) } }
        router.get(Api.SOCIAL, "api/chats/{chatId}/messages") { call ->
            val me = me(call)
            val chat = chats.firstOrNull { it.id == call.path("chatId") && me in it.participants } ?: throw HttpError(404)
            messages.filter { it.chat == chat.id }.sortedByDescending { it.id.toLong() }.map { message(it) }
        }
        router.put(Api.SOCIAL, "api/chats/{chatId}/hide/{userId}") { call ->
            val me = me(call)
            if (call.path("userId") != me) throw HttpError(403)
            (chats.firstOrNull { it.id == call.path("chatId") && me in it.participants } ?: throw HttpError(404)).hiddenFrom += me
            Unit
        }
        router.get(Api.SOCIAL, "api/messages/count") { call ->
            val me = me(call)
            val user = Regex("\"\\\$in\":\\[\"([^\"]*)\"]").find(call.query("filter").orEmpty())?.groupValues?.get(1)
            if (user != me) throw HttpError(403)
            MessagesCountResponse(messages.count { me in it.unread && chats.any { chat -> chat.id == it.chat && me !in chat.hiddenFrom } })
        }
    }

    /** The social user's id of the signed-in account. */
    fun me(call: Call): String = socialId(call.account())

    fun socialId(account: Account) = account.string("sknId") ?: throw HttpError(403)

    fun chatWith(me: String, user: String): StoredChat {
        if (user != SUPPORT && Store.accounts.all.none { it.string("sknId") == user }) throw HttpError(404)
        val participants = listOf(me, user).distinct()
        return chats.firstOrNull { it.participants.toSet() == participants.toSet() }?.also { it.hiddenFrom -= me }
            ?: StoredChat(Store.nextId().toString(), participants, user == SUPPORT).also { chats += it }
    }

    /** Stores a message; it is unread for every other participant, and shows again to those who hid the chat. */
    fun send(chat: StoredChat, author: String, body: String): StoredMessage {
        if (chat.participants.any { (author to it) in blocked || (it to author) in blocked }) throw HttpError(403)
        chat.hiddenFrom.clear()
        return StoredMessage(Store.nextId().toString(), chat.id, author, body, java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date()),
            chat.participants.filter { it != author }.toMutableSet()).also { messages += it }
    }

    private fun lastMessage(chat: StoredChat) = messages.filter { it.chat == chat.id }.maxByOrNull { it.id.toLong() }

    /** A chat as its participant [me] sees it. */
    fun view(chat: StoredChat, me: String): ChatsResponse = ChatsResponse().apply {
        id = chat.id
        participants = chat.participants.map(::participant)
        isSupport = chat.support
        hideFromUsers = chat.hiddenFrom.toList()
        unreadMessagesCounter = messages.count { it.chat == chat.id && me in it.unread }
        val last = lastMessage(chat)
        lastMessageDate = last?.createdAt
        lastMessage = last?.let {
            gson.fromJson(gson.toJsonTree(mapOf("_id" to it.id, "chat" to it.chat, "isUnread" to (me in it.unread), "unread" to it.unread.toList(),
                "body" to it.body, "createdAt" to it.createdAt, "updatedAt" to it.createdAt, "author" to participant(it.author))), LastMessage::class.java)
        }
        val other = chat.participants.firstOrNull { it != me }
        isMeBlocked = (other to me) in blocked
        isUserBlocked = (me to other) in blocked
    }

    fun message(message: StoredMessage): ChatResponse = gson.fromJson(gson.toJsonTree(mapOf(
        "_id" to message.id, "unread" to message.unread.toList(), "hideFromUsers" to emptyList<String>(),
        "chat" to mapOf("_id" to message.chat, "participants" to chats.first { it.id == message.chat }.participants.map(::participant),
            "authorId" to message.author),
        "author" to participant(message.author), "body" to message.body, "createdAt" to message.createdAt, "updatedAt" to message.createdAt,
    )), ChatResponse::class.java)

    private fun participant(id: String) = Author().apply {
        this.id = id
        val account = Store.accounts.all.firstOrNull { it.string("sknId") == id }
        name = account?.let { "${it.string("firstName")} ${it.string("lastName")}" } ?: "Техническая поддержка"
        username = account?.string("login") ?: SUPPORT
        roles = listOf(if (account == null) 2 else 1)
    }
}
