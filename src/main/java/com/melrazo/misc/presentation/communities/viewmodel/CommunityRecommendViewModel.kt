/*
 * Drives a screen for choosing users to recommend to a community. Typed search text is debounced
 * and filtered, then merged with the filter params into the query handed to the paging source. The
 * screen builds a list of selected user ids, and any new search text clears it. The selected list
 * is sent to the repo, and the outcome is delivered as an event.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.domain.models.communities.CommunityRecommendUsersFilterParams
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.data.paging.CommunityRecommendUsersPagingSource
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CommunityRecommendViewModel(private val communitiesRepo: CommunitiesRepo) : BaseViewModel() {

    companion object {
        /**
         * Only queries longer than this pass the filter, so "ab" is dropped and "abc" is kept.
         */
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }

    /**
     * The empty default lets the stream emit an empty query about 500 ms after creation, so
     * combining can start without any typing.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")
    // Emits an empty query or one longer than the minimum size, once typing settles
    private val searchTextObservable = searchTextSubject
        .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
        .filter { it.isEmpty() || it.length > SEARCH_MIN_TEXT_SIZE }
        .distinctUntilChanged()

    private val _searchText = MutableLiveData<String>()
    val searchText = _searchText as LiveData<String>

    private val filterParamsSubject = BehaviorSubject.createDefault(
        CommunityRecommendUsersFilterParams()
    )
    /**
     * combineLatest waits until both sources have emitted, then writes the settled search text
     * over whatever searchText the current params hold.
     */
    private val filterParamsObservable = Observable.combineLatest(
        searchTextObservable,
        filterParamsSubject,
        BiFunction<String, CommunityRecommendUsersFilterParams, CommunityRecommendUsersFilterParams> { searchText, filterParams ->
            filterParams.copy(search = searchText)
        }
    )
    /**
     * The pager is handed a Single of the first combined params, and cachedIn keeps loaded pages
     * alive for the life of viewModelScope.
     */
    val usersPagingData = CommunityRecommendUsersPagingSource
        .getPager(communitiesRepo, filterParamsObservable.firstOrError())
        .flow.cachedIn(viewModelScope).asLiveData()

    private val _selectedUsersIds = MutableLiveData<List<String>>()
    val selectedUsersIds = _selectedUsersIds as LiveData<List<String>>

    private var addCommunityRecommendDisposable: Disposable? = null
    private val _addedCommunityRecommend = MutableLiveData<Event>()
    val addedCommunityRecommend = _addedCommunityRecommend as LiveData<Event>

    init {
        subscribeUntilCleared(
            searchTextObservable
                .doOnNext(_searchText::postValue)
        )
    }

    fun onSearchTextChanged(searchText: String) {
        // Posting null clears the selection; addUserId then starts again from an empty list, while
        // removeUserId keeps it null.
        _selectedUsersIds.postValue(null)
        searchTextSubject.onNext(searchText)
    }

    fun addUserId(userId: String) {
        _selectedUsersIds.postValue(_selectedUsersIds.value.orEmpty() + userId)
    }

    fun removeUserId(userId: String) {
        // minus removes only the first matching id if that id was added twice.
        _selectedUsersIds.postValue(_selectedUsersIds.value?.minus(userId))
    }

    fun requestAddCommunityRecommend() {
        // Throws when nothing has been selected since creation or since the last search change.
        val usersIds = _selectedUsersIds.value ?: throw IllegalArgumentException("userIds can't be null")

        // Disposes any pending request so only the latest result reaches the event LiveData.
        addCommunityRecommendDisposable?.dispose()
        val addCommunityRecommendDisposable = communitiesRepo.addSelectedCommunityRecommend(usersIds)
            .dispatchTo(_addedCommunityRecommend)
        addDisposable(addCommunityRecommendDisposable)

        this.addCommunityRecommendDisposable = addCommunityRecommendDisposable
    }
}
