/*
 * Backs an employer screen with two tabs: a paged list of candidate CVs and a paged list of
 * favorite CVs, plus the search, filter and region state that drives the first list. User input
 * flows into two BehaviorSubjects. Search text is debounced, trimmed and folded into the filter
 * params, and every filter change pushes new params, asks for a refresh and, after a quiet period,
 * republishes the params as LiveData. Item clicks patch the cached paging data in place before the
 * matching repository call runs. Rx work is either bound to the ViewModel's lifetime or kept in a
 * field and disposed before it is replaced.
 */
package com.melrazo.employer.candidates.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.applyMap
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.extension.dispose
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.toStringOrEmpty
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.employer.candidates.R
import com.melrazo.employer.candidates.data.paging.FavoritesCandidatesPagingSource
import com.melrazo.employer.candidates.data.paging.CandidatesPagingSource
import com.melrazo.employer.candidates.domain.repo.CandidatesRepo
import com.melrazo.employer.candidates.presentation.util.AgeFilterValidator
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit

class CandidatesAndFavoriteViewModel(
    authRepo: AuthRepo,
    private val candidatesRepo: CandidatesRepo,
    private val favoritesRepo: FavoritesRepo,
    private val regionsRepo: RegionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    enum class Tabs {
        CANDIDATES,
        FAVORITE_CANDIDATES
    }

    private val _authorized = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean> = _authorized

    private val _selectedTab = MutableLiveData(Tabs.CANDIDATES)
    /**
     * Emits only when both sources hold a value. Authorized starts empty, so nothing is emitted
     * until the auth stream posts. After that, a change on either side emits the latest pair, e.g.
     * (true, FAVORITE_CANDIDATES).
     */
    val authorizedAndSelectedTab = MediatorLiveData<Pair<Boolean, Tabs>>().apply {
        addSource(authorized) { it ->
            _selectedTab.value?.let { tabs ->
                value = it to tabs
            }
        }
        addSource(_selectedTab) { it ->
            authorized.value?.let { isAuthorized ->
                value = isAuthorized to it
            }
        }
    }

    /**
     * Posted true whenever the filter params change or the candidates tab is selected.
     */
    private val _needToRefreshCvs = SingleLiveEvent<Boolean>()
    val needToRefreshCvs: LiveData<Boolean> = _needToRefreshCvs

    private val _needToRefreshFavoritesCvs = SingleLiveEvent<Boolean>()
    val needToRefreshFavoritesCvs: LiveData<Boolean> = _needToRefreshFavoritesCvs

    /**
     * Starts empty, so the search pipeline always has a value to debounce.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")
    /**
     * Single source of truth for the current filter: getFilterParams reads its value and
     * updateFilterParams writes it.
     */
    private val filterParamsSubject = BehaviorSubject.createDefault(CvFilterParams())
    private val _filterParams = MutableLiveData<CvFilterParams>()
    val filterParams: LiveData<CvFilterParams> = _filterParams

    /**
     * The pager gets firstOrError of the params subject, a Single that yields whatever params the
     * subject holds when it is subscribed, not a live stream of them. cachedIn keeps the loaded
     * pages for as long as viewModelScope lives.
     */
    private val _cvsPagingData: MutableLiveData<PagingData<CvLightModel>> =
        CandidatesPagingSource.getPager(
            candidatesRepo::getList,
            filterParamsSubject.firstOrError()
        ).flow.cachedIn(viewModelScope).asLiveData() as MutableLiveData<PagingData<CvLightModel>>
    val cvsPagingData: LiveData<PagingData<CvLightModel>> = _cvsPagingData

    private val _filterButtonTitle = MutableLiveData<ContentEvent<String>>()
    val filterButtonTitle: LiveData<ContentEvent<String>> = _filterButtonTitle

    private val _candidateViewed = SingleLiveEvent<Event>()

    private val _changedFavorite = MutableLiveData<Event>()
    val changedFavorite: LiveData<Event> = _changedFavorite

    /**
     * A var because onUnauthorized swaps in a new instance; the getter always returns the current
     * one.
     */
    private var _favoritesCvsPagingData = createFavoritesCvsPagingData()
    val favoritesCvsPagingData: LiveData<PagingData<CvLightModel>>
        get() = _favoritesCvsPagingData

    /**
     * Resolved on first use, when the first filter button title is formatted.
     */
    private val buttonTitleFormat by lazyUnsynchronized {
        resourcesRepo.getString(R.string.fragment_filter_btn)
    }

    /**
     * Each field keeps at most one running operation of its kind; a new request disposes the
     * previous one first (the favorite one only for the same CV).
     */
    private var candidateViewedDisposable: Disposable? = null
    private var changeFavoriteDisposable: Disposable? = null
    private var changeFavoriteCv: CvLightModel? = null
    private var regionsDisposable: Disposable? = null
    private var filterButtonTitleDisposable: Disposable? = null
    private var favoritesCvsPagingJob: Job? = null

    init {
        // distinctUntilChanged drops repeated identical states, and postValue lets the emission
        // arrive on any thread.
        authRepo.observeAuthorized()
            .distinctUntilChanged()
            .doOnNext(_authorized::postValue)
            .subscribeUntilCleared()

        // Example: typing "  a " trims to "a", length 1, which is dropped. "ab" passes, and
        // clearing to "" passes so the search is removed. Repeating the same trimmed text does not
        // update the params again.
        searchTextSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .filter { it.isEmpty() || it.length >= SEARCH_MIN_TEXT_SIZE }
            .distinctUntilChanged()
            .doOnNext {
                updateFilterParams { params ->
                    params.copy(title = it)
                }
            }
            .subscribeUntilCleared()

        // The filterParams LiveData only sees params after 500 ms with no change, so rapid edits
        // collapse into the last one; the default params are posted this way too.
        filterParamsSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .doOnNext(_filterParams::postValue)
            .subscribeUntilCleared()

        // Overwrites region and subRegion once the regions have loaded.
        updateDefaultRegionInFilterParams()
    }


    //fragment contract
    fun onBackPressedFragment() {
        resourcesRepo.minimizeApp()
    }

    //tabs callbacks
    fun setSelectedCandidatesTab() {
        // postValue updates the tab asynchronously, so updateCvInPagingData may briefly still read
        // the previous tab.
        _selectedTab.postValue(Tabs.CANDIDATES)
        needToRefreshCvs()
    }

    fun setSelectedFavoriteTab() {
        _selectedTab.postValue(Tabs.FAVORITE_CANDIDATES)
        _needToRefreshFavoritesCvs.postValue(true)
    }

    //auth user contract
    //recreates the favorites paging data after the user is logged out
    fun onUnauthorized() {
        // Disposes the old favorites job and builds fresh paging LiveData; observers must re-read
        // favoritesCvsPagingData to see the new instance.
        _favoritesCvsPagingData = createFavoritesCvsPagingData()
    }

    //search contract
    fun onSearchTextChanged(searchText: CharSequence?) {
        searchTextSubject.onNext(searchText.toStringOrEmpty())
    }

    fun clickFilterButton() {
        navigationManager.navigateTo {
            candidates.filter()
        }
    }

    fun clickSearchButton() {
        navigationManager.navigateTo {
            candidates.search()
        }
    }

    //candidates contract
    fun clickCandidateItem(cv: CvLightModel) {
        // The list item is patched first, so the viewed state shows before the network call
        // finishes.
        updateCvInPagingData(cv.copy(isViewed = true))
        //mark the cv as viewed
        requestSetCandidateViewed(cv)
        val candidateDetailUiModel = CandidateDetailUiModel(cv)
        navigationManager.navigateTo {
            candidates.candidateDetail(candidateDetailUiModel)
        }
    }

    fun clickCandidateFavoriteButton(cv: CvLightModel) {
        // requestChangeFavorite gets the original cv, so its pre-toggle inFavorite value decides
        // between remove and save.
        updateCvInPagingData(cv.copy(inFavorite = !cv.inFavorite))
        //save changed favorite status
        requestChangeFavorite(cv)
    }

    //filter contract
    fun updateRegionAndSubRegion(model: RegionAndSubRegionModel) {
        updateFilterParams { params ->
            params.copy(
                region = model.region,
                subRegion = model.subRegion
            )
        }
    }

    /**
     * The subject is created with a default, so the fallback only covers the nullable type.
     */
    fun getFilterParams(): CvFilterParams = filterParamsSubject.value ?: CvFilterParams()

    fun onClearFilterParams() {
        updateFilterParams { CvFilterParams() }
    }

    /**
     * Every call, even one that leaves the params unchanged, pushes them and requests a refresh.
     * The block receives the current params; onClearFilterParams ignores them.
     */
    fun updateFilterParams(block: (CvFilterParams) -> CvFilterParams) {
        val updatedParams = block.invoke(getFilterParams())
        filterParamsSubject.onNext(updatedParams)
        needToRefreshCvs()
    }

    fun onCreateCandidatesFilterFragment(savedInstanceState: Bundle?) {
        // Subscribes on first creation; after recreation from a saved state only when this view
        // model has no subscription yet, as after the process was killed.
        if (savedInstanceState == null || filterButtonTitleDisposable == null) subscribeGetCvsTotal() //initial cvs total
    }

    fun updateAgeFilter(min: Int?, max: Int?) {
        updateFilterParams { currentParams ->
            val isRangeNotFull = min != null && max != null
            if (isRangeNotFull) {
                val normalized = AgeFilterValidator.validate(min!!, max!!)
                currentParams.copy(minAge = normalized.min, maxAge = normalized.max)
            } else {
                currentParams.copy(minAge = min, maxAge = max)
            }
        }
    }

    fun setIsAgeFilterEnabled(isEnabled: Boolean) {
        // Both enabling and disabling reset the range to 18..65, whatever the previous bounds
        // were.
        updateFilterParams { currentParams ->
            currentParams.copy(
                minAge = AgeFilterValidator.DEFAULT_MIN_AGE,
                maxAge = AgeFilterValidator.DEFAULT_MAX_AGE,
                isAgeFilterActive = isEnabled
            )
        }
    }


    private fun createFavoritesCvsPagingData(): MutableLiveData<PagingData<CvLightModel>> {
        // Ends the previous collection job, so only one favorites pager is collected at a time.
        favoritesCvsPagingJob?.dispose()
        return createPagingMutableLiveData({ FavoritesCandidatesPagingSource.getPager(favoritesRepo) }) {
            favoritesCvsPagingJob = it
        }
    }

    private fun needToRefreshCvs() {
        _needToRefreshCvs.postValue(true)
    }

    private fun requestSetCandidateViewed(cv: CvLightModel) {
        // Already-viewed CVs skip the network call. onErrorComplete turns a failed request into
        // completion, so _candidateViewed is still dispatched to.
        val completable = if (cv.isViewed) {
            Completable.complete()
        } else {
            candidatesRepo.setViewed(cv.id).onErrorComplete()
        }
        // A quick second click disposes the first click's pending request.
        candidateViewedDisposable?.dispose()
        candidateViewedDisposable = completable.dispatchTo(_candidateViewed).also {
            addDisposable(it)
        }
    }

    private fun requestChangeFavorite(cv: CvLightModel) {
        // Reads the state before the toggle: a CV already in favorites is removed, otherwise it is
        // saved.
        val completable = if (cv.inFavorite) {
            favoritesRepo.removeCvFromFavorite(cv.candidateId, cv.id)
        } else {
            favoritesRepo.saveCvInFavorite(cv.candidateId, cv.id)
        }
        if (changeFavoriteCv?.id == cv.id) changeFavoriteDisposable?.dispose()
        changeFavoriteCv = cv
        changeFavoriteDisposable = completable.dispatchTo(_changedFavorite).also {
            addDisposable(it)
        }
    }

    private fun updateDefaultRegionInFilterParams() {
        regionsDisposable?.dispose()
        // The loaded regions themselves are discarded; map only waits for them, then reads the
        // default region and sub-region.
        regionsDisposable = regionsRepo.getRegions()
            .map {
                regionsRepo.getDefaultRegionAndSubRegion()
            }
            .doOnSuccess { regionAndSubRegionModel ->
                updateFilterParams {
                    it.copy(
                        region = regionAndSubRegionModel.region,
                        subRegion = regionAndSubRegionModel.subRegion
                    )
                }
            }
            .subscribeUntilCleared()
    }

    private fun updateCvInPagingData(updatedCv: CvLightModel) {
        //select target pagingData and update item
        when (_selectedTab.value) {
            Tabs.CANDIDATES -> _cvsPagingData
            Tabs.FAVORITE_CANDIDATES -> _favoritesCvsPagingData
            null -> null
        }?.applyMap { if (it.id == updatedCv.id) updatedCv else it }
    }

    private fun subscribeGetCvsTotal() {
        filterButtonTitleDisposable?.dispose()
        // The subject replays its current value, so subscribing requests a total at once. Each new
        // params value posts Loading, and switchMapSingle drops any total still in flight for
        // older params, so only the latest count reaches the title.
        filterButtonTitleDisposable = filterParamsSubject.doOnNext {
            _filterButtonTitle.postValue(ContentEvent.Loading())
        }.switchMapSingle {
            candidatesRepo.getList(it)
                .subscribeOn(Schedulers.io())
                .map { it.total }
                //show zero in case of error
                .onErrorReturnItem(0L)
        }
            .map { buttonTitleFormat.format(it) }
            .doOnSubscribe {
                _filterButtonTitle.postValue(ContentEvent.Loading())
            }
            .dispatchTo(_filterButtonTitle).also {
                addDisposable(it)
            }
    }

    companion object {
        /**
         * Trimmed search text of length 1 is ignored; length 0 clears the search.
         */
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }
}
