/*
 * Backs the communities screens by turning search text and filter choices into a
 * CommunityFilterParams stream that drives a paged community list. It also runs one-off repository
 * calls to remove communities, manage subscribers and join requests, and leave a community. Search
 * text goes through searchTextSubject, is debounced, and is merged into filterParamsSubject by
 * updateFilterParams, which also fires needToRefreshCommunities; the pager reads the subject's
 * latest value when it loads. Each request method disposes its previous call before starting a new
 * one, so only the latest result reaches its LiveData, and every subscription is registered with
 * the base class. Removing a community or a subscriber patches the data already loaded instead of
 * reloading it.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.melrazo.core.data.network.enums.CommunityFilterType
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.data.paging.CommunitiesPagingSource
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CommunitiesViewModel(
    private val communitiesRepo: CommunitiesRepo,
    private val usersRepo: UsersRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel() {


    companion object {

        /**
         * With a minimum of 1, every non-empty query already passes the search filter; raising it
         * to 3, for example, would hold back "ab" while an empty string still gets through to
         * clear the search.
         */
        private const val SEARCH_MIN_TEXT_SIZE = 1
    }


    /**
     * The initial empty string passes the debounce after 500 ms and reaches updateFilterParams, so
     * one refresh event is posted after creation even if nothing is typed.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")

    private val _needToRefreshCommunities = SingleLiveEvent<Boolean>()
    val needToRefreshCommunities = _needToRefreshCommunities as LiveData<Boolean>

    /**
     * updateFilterParams is the only writer here, and the default instance means the subject holds
     * a value from creation.
     */
    private val filterParamsSubject = BehaviorSubject.createDefault(CommunityFilterParams())
    private val _filterParams = MutableLiveData<CommunityFilterParams>()
    val filterParams = _filterParams as LiveData<CommunityFilterParams>

    /**
     * firstOrError on a BehaviorSubject emits the subject's current value to each subscriber, so
     * every load the pager performs sees the filter as it is at that moment. cachedIn keeps loaded
     * pages for the ViewModel's lifetime, and the cast to MutableLiveData lets
     * requestRemoveCommunity post a filtered copy.
     */
    private val _communitiesPagingData =
        CommunitiesPagingSource.getPager(
            communitiesRepo = communitiesRepo,
            filterParamsSingle = filterParamsSubject.firstOrError(),
        )
            .flow
            .cachedIn(viewModelScope)
            .asLiveData() as MutableLiveData<PagingData<CommunityModel>>
    val communitiesPagingData = _communitiesPagingData as LiveData<PagingData<CommunityModel>>


    /**
     * Posted from the init block whenever the observed local user changes, and holds that user's
     * socialId.
     */
    private val _communityAdminId = MutableLiveData<String>()
    val communityAdminId = _communityAdminId as LiveData<String>

    private var subscribersDisposable: Disposable? = null
    private var loadedSubscribers = listOf<CommunitySubscriberModel>()
    private val _subscribers = MutableLiveData<ContentEvent<List<CommunitySubscriberModel>>>()
    val subscribers = _subscribers as LiveData<ContentEvent<List<CommunitySubscriberModel>>>

    private var removeCommunitySubscriberDisposable: Disposable? = null
    private val _removedCommunitySubscriber = MutableLiveData<Event>()

    private var addCommunitySubscriberDisposable: Disposable? = null
    private val _addedCommunitySubscriber = MutableLiveData<Event>()
    val addedCommunitySubscriber = _addedCommunitySubscriber as LiveData<Event>

    private var communityJoinRequestsDisposable: Disposable? = null

    /**
     * Holds the ids picked from the join-request list; requestAddCommunitySubscriber adds each of
     * them, and requestGetCommunityJoinRequests resets this to null.
     */
    private val _subscriberRequestIds = MutableLiveData<List<String>>()
    val subscriberRequestIds = _subscriberRequestIds as LiveData<List<String>>

    private var removeCommunityJoinRequestDisposable: Disposable? = null
    private val _removedCommunityJoinRequest = SingleLiveEvent<Event>()
    val removedCommunityJoinRequest = _removedCommunityJoinRequest as LiveData<Event>

    private var removeCommunityFromSubscriptionsDisposable: Disposable? = null
    private val _removedCommunityFromSubscriptions = SingleLiveEvent<Event>()
    val removedCommunityFromSubscriptions = _removedCommunityFromSubscriptions as LiveData<Event>


    private var removeCommunityDisposable: Disposable? = null
    private val _removedCommunity = SingleLiveEvent<Event>()
    val removedCommunity = _removedCommunity as LiveData<Event>

    private val _selectedTab = MutableLiveData(Tabs.ALL)
    val selectedTab = _selectedTab as LiveData<Tabs>

    enum class Tabs {
        ALL, OWNER, SIGNED
    }

    init {

        // Typing "a", "ab" and "abc" within 500 ms yields only "abc"; distinctUntilChanged then
        // drops a query equal to the last one applied.
        subscribeUntilCleared(
            searchTextSubject.debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .filter { it.isEmpty() || it.count() >= SEARCH_MIN_TEXT_SIZE }
                .distinctUntilChanged()
                .doOnNext { newSearchText ->
                    updateFilterParams { it.copy(query = newSearchText) }
                }
        )

        // This chain is debounced separately, so the public filterParams lags changes by 500 ms
        // and skips repeats; a search change reaches it after about one second in total.
        subscribeUntilCleared(
            filterParamsSubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .doOnNext { newValue -> _filterParams.postValue(newValue) }
        )

        // distinctUntilChanged compares whole user objects, so the socialId is posted again
        // whenever any other field of the user changes.
        subscribeUntilCleared(
            usersRepo.observeSelfLocalUser()
                .distinctUntilChanged()
                .map { selfUser -> selfUser.socialId }
                .doOnNext { selfSocialId -> _communityAdminId.postValue(selfSocialId) }
        )
    }

    fun clickFilterButton() {
        navigationManager.navigateTo { misc.communitiesFilter() }
    }

    fun clickCommunity(community: CommunityModel) {
        navigationManager.navigateTo { misc.community(community) }
    }

    fun clickCommunityRecommendButton(community: CommunityModel) {
        navigationManager.navigateTo { misc.communityRecommend(community) }
    }

    fun clickCreateCommunityButton() {
        navigationManager.navigateTo { misc.createCommunity() }
    }

    fun onSearchTextChanged(searchText: String) {
        searchTextSubject.onNext(searchText)
    }

    fun getSharingCommunityUrl(communityId: String) = "https://communities.example/groups/$communityId"

    /**
     * On success the loaded paging data is replaced by a copy without that id, so the row
     * disappears without a reload; if nothing is loaded yet, null is posted.
     */
    fun requestRemoveCommunity(communityId: String) {
        removeCommunityDisposable?.dispose()

        removeCommunityDisposable = communitiesRepo.removeCommunity(communityId)
            .doOnComplete {
                _communitiesPagingData.postValue(
                    _communitiesPagingData.value?.filter {
                        it.id != communityId
                    }
                )
            }
            .dispatchTo(_removedCommunity)
            .also { addDisposable(it) }
    }

    /**
     * Disposing first keeps a slow response for an earlier community from overwriting a newer one.
     */
    fun requestCommunitySubscribers(communityId: String) {
        subscribersDisposable?.dispose()

        subscribersDisposable = communitiesRepo.getCommunitySubscribers(communityId)
            .doOnSuccess { loadedSubscribers = it }
            .dispatchTo(_subscribers)
            .also { addDisposable(it) }
    }

    fun requestRemoveCommunityJoinRequest(communityId: String) {
        removeCommunityJoinRequestDisposable?.dispose()

        // A missing userSocial id makes requireNotNull throw inside flatMapCompletable, which
        // RxJava turns into an error of the Completable instead of a crash.
        removeCommunityJoinRequestDisposable = usersRepo.getSelfLocalUser()
            .flatMapCompletable { user ->
                val userId = requireNotNull(user.userSocial?.id) { "userId can't be null" }
                communitiesRepo.removeCommunityJoinRequest(communityId, userId)
            }
            .dispatchTo(_removedCommunityJoinRequest)
            .also { addDisposable(it) }
    }

    fun requestRemoveCommunitySubscriber(communityId: String, subscriberId: String) {
        removeCommunitySubscriberDisposable?.dispose()

        // Falls back to an empty list when nothing is loaded, so a successful removal always posts
        // a Success, even before any subscribers were fetched.
        removeCommunitySubscriberDisposable = communitiesRepo.removeCommunitySubscriber(communityId, subscriberId)
            .doOnComplete {
                loadedSubscribers = loadedSubscribers.filter { it.id != subscriberId }
                val list = _subscribers.value?.data ?: listOf()
                _subscribers.postValue(ContentEvent.Success(list.filter { it.id != subscriberId }))
            }
            .dispatchTo(_removedCommunitySubscriber)
            .also { addDisposable(it) }
    }

    fun requestRemoveCommunityFromSubscriptions(communityId: String) {
        removeCommunityFromSubscriptionsDisposable?.dispose()

        removeCommunityFromSubscriptionsDisposable = usersRepo.removeGroupFromSubscriptions("me", communityId)
            .dispatchTo(_removedCommunityFromSubscriptions)
            .also { addDisposable(it) }
    }

    fun requestGetCommunityJoinRequests(communityId: String) {
        // Clears the pending selection before loading, so ids picked for an earlier community are
        // not added to this one; the requests are published on _subscribers, the same stream as
        // the subscriber list.
        _subscriberRequestIds.postValue(null)

        communityJoinRequestsDisposable?.dispose()
        communityJoinRequestsDisposable = communitiesRepo.getCommunityJoinRequests(communityId)
            .dispatchTo(_subscribers)
            .also { addDisposable(it) }
    }

    fun requestAddCommunitySubscriber(communityId: String) {
        addCommunitySubscriberDisposable?.dispose()

        // Adds each selected id with its own call; flatMapCompletable runs them concurrently,
        // completes only after all of them succeed, and fails on the first error.
        addCommunitySubscriberDisposable = Observable.fromIterable(_subscriberRequestIds.value ?: listOf())
            .flatMapCompletable { userId ->
                communitiesRepo.addCommunitySubscriber(communityId, userId)
            }
            .dispatchTo(_addedCommunitySubscriber)
            .also { addDisposable(it) }
    }

    fun addCommunityUserId(subscriberId: String) {
        // Appends without checking for duplicates: adding "u1" twice gives ["u1", "u1"], and the
        // add loop would then call the repository twice.
        _subscriberRequestIds.postValue((_subscriberRequestIds.value ?: listOf()) + subscriberId)
    }

    fun removeCommunityUserId(subscriberId: String) {
        // minus removes only the first matching id and leaves a null list as null.
        _subscriberRequestIds.postValue(_subscriberRequestIds.value?.minus(subscriberId))
    }

    /**
     * Filters by case-sensitive name containment over the whole list last loaded by
     * requestCommunitySubscribers and posts the result as Success; with nothing loaded it posts an
     * empty list.
     */
    fun onSearchCommunitySubscribers(query: Editable?) {
        _subscribers.postValue(
            ContentEvent.Success(
            loadedSubscribers.filter { community ->
                community.name.contains(query.toString())
            }
        ))
    }

    /**
     * The subject is created with a default, so the fallback applies only if it holds no value.
     */
    val currentFilterParams: CommunityFilterParams
        get() = filterParamsSubject.value ?: CommunityFilterParams()

    /**
     * The subject is updated synchronously, so a pager load that starts right after this call
     * already sees the new params; the refresh event is what prompts the screen to reload.
     */
    fun updateFilterParams(block: (CommunityFilterParams) -> CommunityFilterParams) {
        filterParamsSubject.onNext(block(currentFilterParams))
        _needToRefreshCommunities.postValue(true)
    }

    fun onClearFilterParams() {
        updateFilterParams { CommunityFilterParams() }
    }

    /**
     * Each tab setter posts its tab and writes the matching CommunityFilterType, so the selected
     * tab and the filter stay in step.
     */
    fun setSelectedAllTab() {
        _selectedTab.postValue(Tabs.ALL)
        updateFilterParams { it.copy(type = CommunityFilterType.ALL) }
    }

    fun setSelectedOwnerTab() {
        _selectedTab.postValue(Tabs.OWNER)
        updateFilterParams { it.copy(type = CommunityFilterType.OWNER) }
    }

    fun setSelectedSignedTab() {
        _selectedTab.postValue(Tabs.SIGNED)
        updateFilterParams { it.copy(type = CommunityFilterType.SIGNED) }
    }
}
