/*
 * Backs the paged feed screen: a pager reads the current filter parameters, and a debounced search
 * box and external callers both update those filters. Every filter change, and every post result
 * sent back through navigation, posts a refresh signal to the UI, which decides when to reload the
 * pager. Removing or liking a post edits the paged data already held by the live data, with no
 * refetch. Notifications load separately, and a new request cancels the one still running.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.data.paging.FeedPagingSource
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedNotificationModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.util.FeedPostUtils
import com.melrazo.core.presentation.util.SingleLiveEvent
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class FeedViewModel(
    app: Application,
    private val feedRepo: FeedRepo,
    private val resourcesRepo: ResourcesRepo,
    navigationManager: NavigationManager,
) : BaseViewModel(app) {
    /**
     * Held so that a new notifications request can dispose of the one still running.
     */
    private var feedNotificationsDisposable: Disposable? = null

    /**
     * Emitted after every filter change and every post result, telling the UI to refresh the feed.
     */
    private val _needToRefresh = SingleLiveEvent<Boolean>()
    val needToRefresh: LiveData<Boolean> = _needToRefresh

    /**
     * Both subjects start with a value, so subscribers and getFilterParams get a current value at
     * once.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")
    private val filterParamsSubject = BehaviorSubject.createDefault(FeedFilterParams())

    private val _feedPagingLiveData: MutableLiveData<PagingData<FeedPostModel>>
    val feedPagingLiveData: LiveData<PagingData<FeedPostModel>>

    private val _feedNotifications = MutableLiveData<ContentEvent<List<FeedNotificationModel>>>()
    val feedNotifications: LiveData<ContentEvent<List<FeedNotificationModel>>> = _feedNotifications

    init {
        // firstOrError hands the pager a single snapshot of the latest filter parameters at
        // subscription time, not a live stream. The result is cast to MutableLiveData because
        // FeedPostUtils edits the cached pages through it.
        _feedPagingLiveData = FeedPagingSource.getPager(feedRepo, filterParamsSubject.firstOrError())
            .flow
            .cachedIn(viewModelScope)
            .asLiveData() as MutableLiveData<PagingData<FeedPostModel>>
        feedPagingLiveData = _feedPagingLiveData

        // The empty default also passes the filter, so about 500 ms after creation the query is
        // set to "" and one refresh is posted.
        searchTextSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .filter {
                // Empty text clears the search; otherwise at least three characters are needed,
                // since "ab" has length 2 and is dropped.
                it.isEmpty() || it.length > SEARCH_MIN_TEXT_SIZE
            }
            .distinctUntilChanged()
            .doOnNext { searchText ->
                updateFilterParams { it.copy(query = searchText) }
            }
            .subscribeUntilCleared()

        // Any post result sent back under this key only triggers a refresh; the returned model is
        // ignored.
        navigationManager.setResultListener("feed_post_result", ::setNavigationResult)
    }

    fun getFilterParams(): FeedFilterParams =
        filterParamsSubject.value ?: FeedFilterParams()

    fun onBackPressedFragment() {
        // Back on this screen minimizes the app instead of leaving the feed.
        resourcesRepo.minimizeApp()
    }

    fun onSearchTextChanged(searchText: String) {
        searchTextSubject.onNext(searchText)
    }

    /**
     * Applies block to the current parameters, so callers change only the fields they copy, then
     * asks the UI to refresh.
     */
    fun updateFilterParams(block: (FeedFilterParams) -> FeedFilterParams) {
        filterParamsSubject.onNext(block(getFilterParams()))
        needToRefresh()
    }

    fun removePost(post: FeedPostModel) {
        FeedPostUtils.removePost(_feedPagingLiveData, post)
    }

    fun changeLikePost(post: FeedPostModel) {
        FeedPostUtils.changeLikePost(_feedPagingLiveData, post)
    }

    /**
     * The request is also registered with the base class, so it is disposed of when the view model
     * is cleared.
     */
    fun requestNotifications(recipientId: String = "me") {
        feedNotificationsDisposable?.dispose()
        val disposable = feedRepo.getNotifications(recipientId)
            .dispatchTo(_feedNotifications)
        addDisposable(disposable)
        feedNotificationsDisposable = disposable
    }

    private fun setNavigationResult(model: FeedPostModel) {
        needToRefresh()
    }

    private fun needToRefresh() {
        _needToRefresh.postValue(true)
    }

    companion object {
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }
}
