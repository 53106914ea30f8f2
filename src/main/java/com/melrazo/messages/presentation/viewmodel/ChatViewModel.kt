/*
 * Runs one chat screen. On creation it resolves which chat to open from chatArgument, loads that
 * chat's messages in reversed order, marks them read when needed and starts appending messages
 * that arrive over the socket. Both sending and the socket append to the same chatMessages list.
 * The chats value set during loading is what currentChat reads, so sending, marking read and
 * blocking all depend on a load having finished first. Blocking or unblocking the participant
 * shows an alert and then reloads the messages.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R as CoreR
import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.domain.models.chats.ChatSocketMessage
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.R
import com.melrazo.messages.domain.repo.ChatsRepo

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class ChatViewModel(
    private val chatArgument: ChatArgument,
    private val usersRepo: UsersRepo,
    private val chatsRepo: ChatsRepo,
    private val resourcesRepo: ResourcesRepo,
    app: Application
) : BaseViewModel(app) {

    /**
     * Each operation keeps its own handle, so a restart disposes the earlier subscription before
     * starting a new one.
     */
    private var chatMessagesDisposable: Disposable? = null
    private var chatSocketMessageDisposable: Disposable? = null
    private var userBlockingDisposable: Disposable? = null

    private val _actions = SingleLiveEvent<ChatAction>()
    val actions: LiveData<ChatAction> = _actions
    private val _userSocial = MutableLiveData<UserSocialModel>()
    val userSocial: LiveData<UserSocialModel> = _userSocial
    /**
     * currentChat reads the value of this field, which makes it the single source of the open
     * chat.
     */
    private val _chats = SingleLiveEvent<ChatsModel>()
    val chats: LiveData<ChatsModel> = _chats
    private val _chatMessages = MutableLiveData<ContentEvent<List<ChatMessage>>>()
    val chatMessages: LiveData<ContentEvent<List<ChatMessage>>> = _chatMessages

    /**
     * Keeps the latest typed text, starting as an empty string, so sending can read it
     * synchronously with no subscription.
     */
    private val messageTextSubject = BehaviorSubject.createDefault("")

    /**
     * Throws IllegalStateException until a chat has been posted. For ChatParticipant and
     * SupportChat arguments, that only happens after getChat or getSupportChat succeeds.
     */
    private val currentChat: ChatsModel
        get() = chats.value ?: error("chats can't be null")

    /**
     * The self-user stream posts its social model on each distinct change, and it lives until the
     * view model is cleared.
     */
    init {
        usersRepo.observeSelfLocalUser()
            .distinctUntilChanged()
            .doOnNext { _userSocial.postValue(it.userSocial) }
            .subscribeUntilCleared()

        requestChatMessages()

        processGetChatSocketMessage()
    }

    fun onMessageTextChanged(text: String) {
        messageTextSubject.onNext(text)
    }

    fun clickAddFileButton() {
    }

    fun clickSendMessageButton() {
        // For example, "  hi " becomes "hi", while "   " becomes null and nothing is sent.
        val messageText = messageTextSubject.value.orEmpty().trim().ifEmpty {
            null
        }

        if (messageText != null) {
            // The local list is updated and the input is cleared only when sendMessage returns
            // true. The appended message carries only its text.
            val isSentMessage = chatsRepo.sendMessage(messageText, currentChat)

            if (isSentMessage) {
                val chatMessage = ChatMessage(body = messageText)
                addChatMessage(chatMessage)
                _actions.postValue(ChatAction.ClearMessageTextInput)
            }
        }
    }

    fun setAllMessagesAsRead() {
        val messages = chatMessages.value?.data.orEmpty()
        markMessagesAsReadIfNeeded(messages)
    }

    fun clickBlockUserItemMenu(chats: ChatsModel) {
        requestBlockUser(chats)
    }

    fun clickUnblockUserItemMenu(chats: ChatsModel) {
        requestUnblockUser(chats)
    }

    private fun requestChatMessages() {
        // A Chat argument sets its model at once, so currentChat works before the fetch returns.
        // The other two cases wait for the repo.
        val currentChat = when (val args = chatArgument) {
            is ChatArgument.ChatParticipant -> {
                chatsRepo.getChat(args.chatParticipant.id)
            }
            is ChatArgument.Chat -> {
                _chats.value = args.chats
                chatsRepo.getChat(args.chats.id)
            }
            ChatArgument.SupportChat -> {
                chatsRepo.getSupportChat()
            }
        }

        // This cancels any load still running, so a reload after block or unblock can't race an
        // older request.
        chatMessagesDisposable?.dispose()
        // The resolved chat is posted, its id is used to fetch the messages, and the list is
        // reversed and checked for unread messages before dispatchTo publishes the result.
        currentChat
            .doOnSuccess { _chats.postValue(it) }
            .map { it.id }
            .flatMap { chatsRepo.getChatMessages(it) }
            .map { it.asReversed() }
            .doOnSuccess { markMessagesAsReadIfNeeded(it) }
            .dispatchTo(_chatMessages)
            .also { addDisposable(it) }
            .also { chatMessagesDisposable = it }
    }

    private fun markMessagesAsReadIfNeeded(messages: List<ChatMessage>) {
        if (messages.isEmpty()) {
            return
        }

        // Marks the whole chat as read once any message is still unread for its participant
        for (message in messages) {
            // Messages with no chat or no participant are skipped, and the loop carries on.
            val singleUserId = message.chat?.participant?.id ?: continue
            val users = message.unread.orEmpty()

            if (singleUserId in users) {
                // This is called at most once per call, even when several messages match.
                chatsRepo.setAllMessagesRead(currentChat)
                break
            }
        }
    }

    private fun requestBlockUser(chats: ChatsModel) {
        // Disposing the previous block or unblock request keeps only the latest menu click active.
        userBlockingDisposable?.dispose()
        getParticipantOrError(chats)
            .map { it.id }
            .flatMapCompletable { usersRepo.addUserToBlockList(it) }
            .doOnComplete {
                showUserBlockedAlert()
            }.also {
                // On success the messages are reloaded. Errors, including a missing participant,
                // are only logged.
                userBlockingDisposable = subscribeUntilCleared(
                    it,
                    onComplete = ::requestChatMessages,
                    onError = Timber::d
                )
            }
    }

    private fun requestUnblockUser(chats: ChatsModel) {
        userBlockingDisposable?.dispose()
        getParticipantOrError(chats)
            .map { it.id }
            .flatMapCompletable { usersRepo.removeUserFromBlockList(it) }
            .doOnComplete { showUserUnblockedAlert() }
            .also {
                // This works like blocking, but it removes the user from the block list.
                userBlockingDisposable = subscribeUntilCleared(
                    it,
                    onComplete = ::requestChatMessages,
                    onError = Timber::d
                )
            }
    }

    private fun processGetChatSocketMessage() {
        chatSocketMessageDisposable?.dispose()
        // Only the ChatSocketMessage.Message variant is handled; every other socket message is
        // ignored.
        chatsRepo.observeChatSocketMessage()
            .subscribeUntilCleared(
                onNext = { chatSocketMessage ->
                    when (chatSocketMessage) {
                        is ChatSocketMessage.Message -> {
                            addChatMessage(chatSocketMessage.chatMessage)
                        }
                        else -> Unit
                    }
                },
                onError = Timber::d
            ).also {
                chatSocketMessageDisposable = it
            }
    }

    private fun addChatMessage(chatMessage: ChatMessage) {
        // The new message goes at the end of the current list. The result is always published as
        // Success, even if the list was empty before.
        Handler(Looper.getMainLooper()).post {
            val oldChatMessages = chatMessages.value?.data.orEmpty()
            val newChatMessages = oldChatMessages + chatMessage
            _chatMessages.value = ContentEvent.Success(newChatMessages)
        }
    }

    /**
     * Looks up the participant using the local user's social id and name, where a missing name
     * becomes an empty string. A missing userSocial or participant throws inside map, which fails
     * the Single.
     */
    private fun getParticipantOrError(chats: ChatsModel): Single<ChatsModel.Participant> {
        return usersRepo.getSelfLocalUser().map {
            val userSocial = it.userSocial ?: error("userSocial can't be null")
            val id = userSocial.id
            val userName = userSocial.name.orEmpty()
            chats.getParticipant(id, userName) ?: error("participant can't be null")
        }
    }

    /**
     * The alert can't be cancelled, so it only closes through its positive button.
     */
    private fun showUserBlockedAlert() {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_chat_user_blocked_dialog_title)
            message = resourcesRepo.getString(R.string.fragment_chat_user_blocked_dialog_message)
            positiveButtonText = resourcesRepo.getString(CoreR.string.understandable)
            cancelable = false
        }
    }

    private fun showUserUnblockedAlert() {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_chat_user_unblocked_dialog_title)
            message = resourcesRepo.getString(R.string.fragment_chat_user_unblocked_dialog_message)
            positiveButtonText = resourcesRepo.getString(CoreR.string.understandable)
            cancelable = false
        }
    }

}
