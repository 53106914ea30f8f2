/*
 * Serves chat data to the messages feature: list and detail reads return fixed test models, while
 * socket control and sending are passed straight to the injected SocketService. Socket callbacks
 * arrive through a listener registered at construction and are pushed into BehaviorSubjects.
 * Callers observe those subjects, so they always get the latest connection state and message. The
 * unread-messages flag is another subject, refreshed on demand by updateUnreadMessages.
 */
package com.melrazo.messages.data.mock.repo

import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatSocketMessage
import com.melrazo.core.domain.models.chats.ChatsFilterParams
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.service.SocketService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import okio.ByteString
import org.json.JSONException
import java.util.Collections
import java.util.Comparator

class MockChatsRepoImpl(
    private val socketService: SocketService
) : ChatsRepo {

    companion object {
        /**
         * Limits how many times onConnectError restarts the socket by itself.
         */
        private const val MAX_CONNECT_RETRY_COUNT = 3
    }

    /**
     * Only ever incremented, so over the repo's lifetime at most three automatic restarts happen,
     * however many connects succeed in between.
     */
    private var connectRetryCount: Int = 0

    /**
     * Seeded with false so a subscriber sees "disconnected" before any socket callback has fired.
     */
    private val socketConnectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Seeded with an empty string, which observeChatSocketMessage filters out so no fake message
     * reaches subscribers.
     */
    private val socketMessageSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    private val socketListener = object : SocketService.Listener {
        override fun onConnect() {
            socketConnectedSubject.onNext(true)
        }

        override fun onDisconnect() {
            socketConnectedSubject.onNext(false)
        }

        override fun onMessage(message: String) {
            socketMessageSubject.onNext(message)
        }

        // Publishes the disconnected state before retrying. With the counter at 0, 1 and 2, three
        // restarts happen; the fourth error only publishes false.
        override fun onConnectError() {
            socketConnectedSubject.onNext(false)
            if (connectRetryCount < MAX_CONNECT_RETRY_COUNT) {
                connectRetryCount++
                openChatSocket()
            }
        }

        override fun onError() {
            // do nothing
        }
    }

    init {
        // Registered at construction, so callbacks from the first openChatSocket call already
        // reach the subjects.
        socketService.setListener(socketListener)
    }

    override fun observeChatSocketConnected(): Observable<Boolean> {
        return socketConnectedSubject
    }

    override fun observeChatSocketMessage(): Observable<ChatSocketMessage> {
        return socketMessageSubject
            .filter { it.isNotEmpty() }
            .map {
                // Tries to read the text as a single message first and falls back to a chats model
                // only when that parse yields null; text matching neither becomes Empty.
                when (val obj: Any? = ChatMessage.fromJson(it) ?: ChatsModel.fromJson(it)) {
                    is ChatMessage -> ChatSocketMessage.Message(obj)
                    is ChatsModel -> ChatSocketMessage.Chats(obj)
                    else -> ChatSocketMessage.Empty
                }
            }
    }

    override fun getChats(filterParams: ChatsFilterParams): Single<List<ChatsModel>> {
        // The filter parameters are ignored; every call returns one test chat.
        return Single.just(filterParams)
                .map {
                    listOf(ChatsModel.testInstance())
                }
    }

    override fun getChat(id: String): Single<ChatsModel> {
        return Single.just(ChatsModel.testInstance())
    }

    override fun getChatMessages(chatId: String): Single<List<ChatMessage>> {
        return Single.just(listOf(ChatMessage.testInstance()))
                .map {
                    // Orders messages by createdAt, newest first.
                    Collections.sort(it, getDateTimeComparator())
                    it
                }
    }

    override fun isChatSocketConnected(): Boolean {
        return socketService.isConnected()
    }

    override fun openChatSocket() {
        socketService.start()
    }

    override fun closeChatSocket() {
        socketService.stop()
    }

    override fun destroyChatSocket() {
        socketService.destroy()
    }

    override fun setAllMessagesRead(model: ChatsModel) {
        socketService.makeAllChatMessagesRead(model.id)
    }

    override fun sendMessage(text: String, model: ChatsModel): Boolean {
        // A blank text or a chat whose participants are null or empty is rejected with false and
        // nothing is sent; otherwise the result of the socket send is returned.
        return if (text.isNotEmpty() && model.participants?.isNotEmpty() == true) {
            socketService.sendMessageToChat(model.id, text)
        } else {
            false
        }
    }

    override fun sendMessage(bytes: ByteString, model: ChatsModel) {
        // A zero-length payload is dropped without notice, since this overload returns nothing.
        if (bytes.size > 0) {
            socketService.sendBytesToChat(model.id, bytes)
        }
    }

    private fun getDateTimeComparator(): Comparator<ChatMessage> {
        // Compares o2 against o1 to get descending order; if either side is null the pair counts
        // as equal.
        return Comparator { o1, o2 ->
            if (o1 != null && o2 != null) o2.createdAt.compareTo(o1.createdAt)
            else 0
        }
    }

    override fun getParticipants(page: String, perPage: String, search: String?): Single<List<ChatParticipantModel>> {
        return Single.just(listOf(ChatParticipantModel.testInstance()))
    }

    @Throws(JSONException::class)
    override fun createChat(userId: String): Boolean {
        // An empty user id returns false without calling the socket.
        return if (userId.isNotEmpty()) {
            socketService.createChat(userId)
        } else {
            false
        }
    }

    override fun deleteChat(userId: String, chatId: String): Completable {
        // Completes at once without calling the socket.
        return Completable.complete()
    }

    override fun getSupportChat(): Single<ChatsModel> = Single.just(ChatsModel.testInstance())

    override fun getMessagesCount(): Single<Int> {
        return Single.just(0)
    }

    private val hasUnreadMessagesSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun updateUnreadMessages(): Completable {
        // The count here is always 0, so this publishes false. onErrorComplete means a failed
        // count leaves the previous flag in place.
        return getMessagesCount()
                .map { it > 0 }
                .doOnSuccess(hasUnreadMessagesSubject::onNext)
                .ignoreElement()
                .onErrorComplete()
    }

    override fun observeHasUnreadMessages(): Observable<Boolean> {
        return hasUnreadMessagesSubject
    }
}
