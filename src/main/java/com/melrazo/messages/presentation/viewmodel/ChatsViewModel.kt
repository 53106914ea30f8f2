/*
 * Backs the chats list: a pager of the user's chats, the current social user for the rows, a
 * refresh signal and the result of deleting a chat. The list refreshes on every return to the
 * screen and whenever the socket brings a message or a chat change, and each refresh also updates
 * the unread-messages flag. Deleting asks for confirmation first and hides the chat for the current
 * user. Tapping a chat opens it, the chat button opens the participants list.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.melrazo.core.domain.models.chats.ChatSocketMessage
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.R
import com.melrazo.messages.data.paging.ChatsPagingSource
import com.melrazo.messages.domain.repo.ChatsRepo
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import timber.log.Timber

class ChatsViewModel(
    private val authRepo: AuthRepo,
    private val usersRepo: UsersRepo,
    private val chatsRepo: ChatsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private var pagingJob: Job? = null
    private var updateUnreadMessagesDisposable: Disposable? = null
    private var deleteChatDisposable: Disposable? = null

    val pagingLiveData: LiveData<PagingData<ChatsModel>> = createPagingMutableLiveData(
        { ChatsPagingSource.getPager(usersRepo::getSelfLocalUser, chatsRepo::getChats) },
        { pagingJob = it }
    )

    private val _needToRefresh = SingleLiveEvent<Boolean>()
    val needToRefresh: LiveData<Boolean> = _needToRefresh

    private val _userSocial = MutableLiveData<UserSocialModel?>()
    val userSocial: LiveData<UserSocialModel?> = _userSocial

    /**
     * Carries the id of the deleted chat.
     */
    private val _deletedSingleChat = SingleLiveEvent<ContentEvent<String>>()
    val deletedSingleChat: LiveData<ContentEvent<String>> = _deletedSingleChat

    init {
        usersRepo.observeSelfLocalUser()
            .map { listOf(it.userSocial) }
            .distinctUntilChanged()
            .subscribeUntilCleared(onNext = { _userSocial.postValue(it.first()) }, onError = Timber::d)

        chatsRepo.observeChatSocketMessage()
            .filter { it !is ChatSocketMessage.Empty }
            .subscribeUntilCleared(onNext = { needToRefreshChatMessages() }, onError = Timber::d)
    }

    override fun onCleared() {
        pagingJob?.cancel()
        super.onCleared()
    }

    fun needToRefreshChatMessages() {
        if (!authRepo.isSocialAuthorized()) return
        _needToRefresh.postValue(true)
        updateUnreadMessagesDisposable?.dispose()
        updateUnreadMessagesDisposable = chatsRepo.updateUnreadMessages().subscribeUntilCleared()
    }

    fun clickChatButton() {
        navigationManager.navigateTo { messages.participants() }
    }

    fun clickChatsItem(chat: ChatsModel) {
        navigationManager.navigateTo { messages.chat(chats = chat) }
    }

    fun clickDeleteChatButton(chat: ChatsModel) {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_chats_delete_alert_title)
            positiveButtonText = resourcesRepo.getString(R.string.fragment_chats_delete_alert_positive_button)
            negativeButtonText = resourcesRepo.getString(com.melrazo.core.R.string.cancel)
            onPositiveClick = { requestDeleteChat(chat) }
        }
    }

    private fun requestDeleteChat(chat: ChatsModel) {
        // A delete still running for another chat is left to complete.
        deleteChatDisposable = usersRepo.getSelfLocalUser()
            .flatMap { user -> chatsRepo.deleteChat(user.socialId, chat.id).toSingleDefault(chat.id) }
            .dispatchTo(_deletedSingleChat)
            .also { addDisposable(it) }
    }
}
