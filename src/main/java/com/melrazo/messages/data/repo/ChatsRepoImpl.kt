/*
 * Serves chat data to the messages feature: chats, messages and the unread count come from
 * ChatsService, participants from the social users list, and socket control and sending are passed
 * to SocketService. Socket callbacks arrive through a listener registered at construction and are
 * pushed into BehaviorSubjects, so observers always get the latest connection state and message;
 * each incoming text is parsed into a message or a chat update. The unread-messages flag is another
 * subject, refreshed on demand by updateUnreadMessages.
 */
package com.melrazo.messages.data.repo

import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatSocketMessage
import com.melrazo.core.domain.models.chats.ChatsFilterParams
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.users.UserFilterParams
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.services.UsersService
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.service.ChatsService
import com.melrazo.messages.domain.service.SocketService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import okio.ByteString
import org.json.JSONException

class ChatsRepoImpl(
    private val chatsService: ChatsService,
    private val usersService: UsersService,
    private val usersRepo: UsersRepo,
    private val socketService: SocketService,
) : ChatsRepo {

    companion object {
        /**
         * Limits how many times onConnectError restarts the socket by itself.
         */
        private const val MAX_CONNECT_RETRY_COUNT = 3
    }

    private var connectRetryCount: Int = 0

    private val socketConnectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Seeded with an empty string, which observeChatSocketMessage filters out.
     */
    private val socketMessageSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val hasUnreadMessagesSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val socketListener = object : SocketService.Listener {
        override fun onConnect() {
            connectRetryCount = 0
            socketConnectedSubject.onNext(true)
        }

        override fun onDisconnect() {
            socketConnectedSubject.onNext(false)
        }

        override fun onMessage(message: String) {
            socketMessageSubject.onNext(message)
        }

        override fun onConnectError() {
            socketConnectedSubject.onNext(false)
            if (connectRetryCount < MAX_CONNECT_RETRY_COUNT) {
                connectRetryCount++
                openChatSocket()
            }
        }

        override fun onError() {
            socketConnectedSubject.onNext(socketService.isConnected())
        }
    }

    init {
        socketService.setListener(socketListener)
    }

    override fun observeChatSocketConnected(): Observable<Boolean> = socketConnectedSubject

    override fun observeChatSocketMessage(): Observable<ChatSocketMessage> =
        socketMessageSubject
            .filter { it.isNotEmpty() }
            .map {
                when (val obj: Any? = ChatMessage.fromJson(it) ?: ChatsModel.fromJson(it)) {
                    is ChatMessage -> ChatSocketMessage.Message(obj)
                    is ChatsModel -> ChatSocketMessage.Chats(obj)
                    else -> ChatSocketMessage.Empty
                }
            }

    override fun getChats(filterParams: ChatsFilterParams): Single<List<ChatsModel>> =
        chatsService.getChatsList(filterParams.currentPage, filterParams.pageSize, filterParams.toJsonFilter())
            .map { list -> list.map(::ChatsModel) }

    override fun getChat(id: String): Single<ChatsModel> = chatsService.getChat(id).map(::ChatsModel)

    override fun getSupportChat(): Single<ChatsModel> = chatsService.loadSupportChat().map(::ChatsModel)

    /**
     * Newest first; the chat screen reverses the list to show the newest at the bottom.
     */
    override fun getChatMessages(chatId: String): Single<List<ChatMessage>> =
        chatsService.getChatMessages(chatId)
            .map { list -> list.map(::ChatMessage).sortedByDescending { it.createdAt } }

    override fun isChatSocketConnected(): Boolean = socketService.isConnected()

    override fun openChatSocket() = socketService.start()

    override fun closeChatSocket() = socketService.stop()

    override fun destroyChatSocket() = socketService.destroy()

    override fun setAllMessagesRead(model: ChatsModel) {
        socketService.makeAllChatMessagesRead(model.id)
    }

    override fun sendMessage(text: String, model: ChatsModel): Boolean {
        return if (text.isNotEmpty() && model.participants?.isNotEmpty() == true) {
            socketService.sendMessageToChat(model.id, text)
        } else {
            false
        }
    }

    override fun sendMessage(bytes: ByteString, model: ChatsModel) {
        if (bytes.size > 0) {
            socketService.sendBytesToChat(model.id, bytes)
        }
    }

    override fun getParticipants(startIndex: String, limit: String, search: String?): Single<List<ChatParticipantModel>> =
        usersService.getUsers(startIndex, limit, search.orEmpty(), UserFilterParams().getUserFilterRequest().orEmpty())
            .map { list -> list.map(::ChatParticipantModel) }

    @Throws(JSONException::class)
    override fun createChat(userId: String): Boolean {
        return if (userId.isNotEmpty()) {
            socketService.createChat(userId)
        } else {
            false
        }
    }

    override fun deleteChat(userId: String, chatId: String): Completable = chatsService.deleteChat(chatId, userId)

    /**
     * Counts the messages the signed-in social user has not read.
     */
    override fun getMessagesCount(): Single<Int> =
        usersRepo.getSelfLocalUser().flatMap { chatsService.getMessagesCount(it.socialId) }

    override fun updateUnreadMessages(): Completable =
        getMessagesCount()
            .map { it > 0 }
            .doOnSuccess(hasUnreadMessagesSubject::onNext)
            .ignoreElement()
            .onErrorComplete()

    override fun observeHasUnreadMessages(): Observable<Boolean> = hasUnreadMessagesSubject
}
