/*
 * Drives choosing users to invite into the selected community. A debounced search text and a fixed
 * exclusion filter are combined into UserFilterParams, which are handed to a paged user list.
 * Chosen user ids build up in selectedUsersIds, and requestAddCommunityInvitedUser sends one
 * invite per chosen id. The community's already-invited users can be loaded separately into
 * invitedUsers.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.domain.models.users.UserFilterParams
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.misc.data.paging.UsersPagingSource
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CommunityInvitedUsersViewModel(
    usersRepo: UsersRepo,
    private val communitiesRepo: CommunitiesRepo,
    app: Application
) : BaseViewModel(app) {

    companion object {
        /**
         * Used with a strict greater-than, so "ab" (length 2) is held back and "abc" (length 3)
         * passes.
         */
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }

    private var addCommunityInvitedUserDisposable: Disposable? = null
    private var communityInvitedUsersDisposable: Disposable? = null

    /**
     * Starts as an empty string, so the first debounced emission is the empty query.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")

    // Only an empty query or one longer than the minimum size is passed on
    private val searchTextObservable: Observable<String> = searchTextSubject
        .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
        .filter { it.isEmpty() || it.length > SEARCH_MIN_TEXT_SIZE }
        .distinctUntilChanged()

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String> = _searchText

    /**
     * The selected community id is wrapped as a one-element list and used for both exclusion
     * fields.
     */
    private val filterParamsSubject = listOf(communitiesRepo.getSelectedCommunityId()).let { communityIds ->
        BehaviorSubject.createDefault(
            UserFilterParams(groupSubscriptions = communityIds, groupInvitations = communityIds)
        )
    }
    /**
     * combineLatest emits only once both sources have a value. The filter subject has one at once,
     * so the first params come after the first debounced search text. The search text replaces the
     * searchText field in the filter.
     */
    private val filterParamsObservable: Observable<UserFilterParams> = Observable.combineLatest(
        searchTextObservable,
        filterParamsSubject
    ) { searchText, filterParams ->
        filterParams.copy(search = searchText)
    }

    /**
     * The pager receives a Single of the first combined params. cachedIn keeps loaded pages in
     * viewModelScope so a new observer reuses them.
     */
    val usersPagingData: LiveData<PagingData<UserSocialModel>> = UsersPagingSource
        .getPager(usersRepo, filterParamsObservable.firstOrError())
        .flow
        .cachedIn(viewModelScope)
        .asLiveData()

    private val _selectedUsersIds = MutableLiveData<List<String>>()
    val selectedUsersIds: LiveData<List<String>> = _selectedUsersIds

    private val _invitedUsers = MutableLiveData<ContentEvent<List<CommunitySubscriberModel>>>()
    val invitedUsers: LiveData<ContentEvent<List<CommunitySubscriberModel>>> = _invitedUsers

    private val _addedCommunityInvitedUser = MutableLiveData<Event>()
    val addedCommunityInvitedUser: LiveData<Event> = _addedCommunityInvitedUser

    /**
     * Each search text that passes the debounce and filter is posted to searchText. The chain is
     * not shared, so this subscription and the combineLatest one each run their own debounce.
     */
    init {
        subscribeUntilCleared(
            searchTextObservable
                .doOnNext(_searchText::postValue)
        )
    }

    fun onSearchTextChanged(searchText: String) {
        searchTextSubject.onNext(searchText)
    }

    /**
     * Appends to the current list, so an id added twice appears twice.
     */
    fun addCommunityInvitedUserId(userId: String) {
        _selectedUsersIds.postValue(
            _selectedUsersIds.value.orEmpty()
                .plus(userId)
        )
    }

    /**
     * List.minus with one element removes only its first occurrence. With no list yet, the result
     * is null.
     */
    fun removeCommunityInvitedUserId(userId: String) {
        _selectedUsersIds.postValue(
            _selectedUsersIds.value
                ?.minus(userId)
        )
    }

    /**
     * A repeat call disposes the earlier load so only the latest community's invited users arrive.
     */
    fun requestGetCommunityInvitedUsers(communityId: String) {
        communityInvitedUsersDisposable?.dispose()
        val disposable =
            communitiesRepo.getCommunityInvitedUsers(communityId)
                .dispatchTo(_invitedUsers)
        addDisposable(disposable)
        communityInvitedUsersDisposable = disposable
    }

    /**
     * With no id added yet, nothing is sent. flatMapCompletable sends all invites concurrently; it
     * completes only when every invite completes and fails on the first error.
     */
    fun requestAddCommunityInvitedUser(communityId: String) {
        addCommunityInvitedUserDisposable?.dispose()
        val disposable =
            Observable.fromIterable(_selectedUsersIds.value.orEmpty())
                .flatMapCompletable { userId ->
                    communitiesRepo.addCommunityInvitedUser(
                        communityId = communityId,
                        userId = userId
                    )
                }
                .dispatchTo(_addedCommunityInvitedUser)
        addDisposable(disposable)
        addCommunityInvitedUserDisposable = disposable
    }
}
