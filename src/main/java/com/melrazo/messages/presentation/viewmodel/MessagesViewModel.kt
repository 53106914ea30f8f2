/*
 * Drives the messages hub: the selected tab together with both sign-in states, the unread marks of
 * each tab and the badge of the bottom bar. The tab lives in a BehaviorSubject that the tab clicks
 * write; combined with the two auth streams it becomes AuthAndTabs. While signed in, the unread
 * counts of notifications and feedbacks are refreshed; while signed in to the social network, the
 * chat socket is open and every incoming socket message refreshes the unread chat flag. The filter,
 * search and chat buttons open the screen that belongs to the selected tab.
 */
package com.melrazo.messages.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.domain.repo.NotificationsRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class MessagesViewModel(
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val notificationsRepo: NotificationsRepo,
    private val feedbacksRepo: FeedbacksRepo,
    private val chatsRepo: ChatsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    enum class Tabs {
        FEEDBACKS,
        NOTIFICATIONS,
        MESSAGES,
        NEGOTIATIONS,
    }

    data class AuthAndTabs(
        val isAuthorized: Boolean,
        val isAuthorizedInSocial: Boolean,
        val selectedTab: Tabs,
    )

    private val selectedTabSubject = BehaviorSubject.createDefault(Tabs.FEEDBACKS)

    private val _authorizedAndSelectedTab = MutableLiveData<AuthAndTabs>()
    val authorizedAndSelectedTab: LiveData<AuthAndTabs> = _authorizedAndSelectedTab

    private val _hasUnreadFeedbacks = MutableLiveData<Boolean>()
    val hasUnreadFeedbacks: LiveData<Boolean> = _hasUnreadFeedbacks

    /**
     * The number of unread notifications as text, or null when there are none or the user is
     * signed out, so the label hides.
     */
    private val _notificationsCount = MutableLiveData<String?>()
    val notificationsCount: LiveData<String?> = _notificationsCount

    private val _hasUnreadMessages = MutableLiveData<Boolean>()
    val hasUnreadMessages: LiveData<Boolean> = _hasUnreadMessages

    /**
     * The badge of the messages item in the bottom bar: any of the three tabs has something unread.
     */
    private val _hasNewMessages = MutableLiveData<Boolean>()
    val hasNewMessages: LiveData<Boolean> = _hasNewMessages

    val appType: AppType
        get() = appRepo.getAppType()

    init {
        Observable.combineLatest(
            authRepo.observeAuthorized(),
            authRepo.observeAuthorizedInSocial(),
            selectedTabSubject,
            ::AuthAndTabs
        )
            .distinctUntilChanged()
            .subscribeUntilCleared(onNext = _authorizedAndSelectedTab::postValue, onError = Timber::d)

        Observable.combineLatest(
            authRepo.observeAuthorized(),
            authRepo.observeAuthorizedInSocial(),
            feedbacksRepo.observeHasUnreadFeedbacks(),
            notificationsRepo.observeCountUnread(),
            chatsRepo.observeHasUnreadMessages()
        ) { isAuthorized, isAuthorizedInSocial, hasUnreadFeedbacks, countUnread, hasUnreadChats ->
            val feedbacks = isAuthorized && hasUnreadFeedbacks
            val notifications = if (isAuthorized && countUnread > 0) countUnread.toString() else null
            val chats = isAuthorizedInSocial && hasUnreadChats
            _hasUnreadFeedbacks.postValue(feedbacks)
            _notificationsCount.postValue(notifications)
            _hasUnreadMessages.postValue(chats)
            feedbacks || notifications != null || chats
        }
            .distinctUntilChanged()
            .subscribeUntilCleared(onNext = _hasNewMessages::postValue, onError = Timber::d)

        authRepo.observeAuthorized()
            .distinctUntilChanged()
            .filter { it }
            .switchMapCompletable {
                Completable.mergeDelayError(
                    listOf(notificationsRepo.updateCountAndUnread(), feedbacksRepo.updateUnreadFeedbacks())
                ).onErrorComplete()
            }
            .subscribeUntilCleared(onError = Timber::d)

        authRepo.observeAuthorizedInSocial()
            .distinctUntilChanged()
            .switchMap { isAuthorizedInSocial ->
                if (isAuthorizedInSocial) {
                    chatsRepo.openChatSocket()
                    chatsRepo.observeChatSocketMessage()
                        .map { Unit }
                        .startWith(Unit)
                        .switchMap { chatsRepo.updateUnreadMessages().andThen(Observable.just(Unit)) }
                } else {
                    chatsRepo.closeChatSocket()
                    Observable.empty()
                }
            }
            .subscribeUntilCleared(onError = Timber::d)
    }

    override fun onCleared() {
        chatsRepo.closeChatSocket()
        super.onCleared()
    }

    fun onBackPressedFragment() {
        // The hub is a root screen, so back leaves the app instead of navigating within it.
        resourcesRepo.minimizeApp()
    }

    fun clickFeedbacksTab() = selectedTabSubject.onNext(Tabs.FEEDBACKS)

    fun clickNotificationsTab() = selectedTabSubject.onNext(Tabs.NOTIFICATIONS)

    fun clickMessagesTab() = selectedTabSubject.onNext(Tabs.MESSAGES)

    fun clickNegotiationsTab() = selectedTabSubject.onNext(Tabs.NEGOTIATIONS)

    fun clickFilterButton() {
        when (selectedTabSubject.value) {
            Tabs.FEEDBACKS -> navigationManager.navigateTo { messages.feedbackFilter() }
            Tabs.NOTIFICATIONS -> navigationManager.navigateTo { messages.notificationsFilter() }
            Tabs.NEGOTIATIONS -> navigationManager.navigateTo { messages.negotiationsFilter() }
            else -> Unit
        }
    }

    fun clickSearchButton() {
        when (selectedTabSubject.value) {
            Tabs.NOTIFICATIONS -> navigationManager.navigateTo { messages.notificationsSearch() }
            Tabs.NEGOTIATIONS -> navigationManager.navigateTo { messages.negotiationsSearch() }
            else -> Unit
        }
    }

    fun clickChatButton() {
        navigationManager.navigateTo { messages.participants() }
    }
}
