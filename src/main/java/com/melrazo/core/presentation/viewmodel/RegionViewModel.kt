/*
 * Loads regions, sub-regions and streets from RegionsRepo and publishes each as ContentEvent
 * values on its own LiveData. Search text is pushed into BehaviorSubjects, which the process
 * functions turn into debounced repo queries. Each stream keeps its latest Disposable in a field,
 * so a new request cancels the previous one of its kind.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.util.SingleLiveEvent
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class RegionViewModel(
        private val regionsRepo: RegionsRepo,
        app: Application
) : BaseViewModel(app) {

    /**
     * Shared by requestGetRegions and processGetRegions, so starting either one disposes whichever
     * region stream was running.
     */
    private var regionsDisposable: Disposable? = null
    private var streetsDisposable: Disposable? = null
    private var subRegionsDisposable: Disposable? = null

    private val _regions = SingleLiveEvent<ContentEvent<List<RegionModel>>>()
    val regions: LiveData<ContentEvent<List<RegionModel>>> = _regions
    private val _subRegions = SingleLiveEvent<ContentEvent<List<RegionModel>>>()
    val subRegions: LiveData<ContentEvent<List<RegionModel>>> = _subRegions
    private val _streets = SingleLiveEvent<ContentEvent<List<RegionModel>>>()
    val streets: LiveData<ContentEvent<List<RegionModel>>> = _streets

    /**
     * Both subjects start with an empty string, so a fresh subscription fires a first query with
     * empty text once the debounce has passed.
     */
    private val streetSearchSubject = BehaviorSubject.createDefault("")
    private val regionSearchSubject = BehaviorSubject.createDefault("")

    /**
     * These only feed the subjects; nothing is fetched until the matching process function has
     * subscribed.
     */
    fun onRegionSearchTextChanged(searchText: CharSequence?) = regionSearchSubject.onNext(searchText.toTrimmedString())

    fun onRegionStreetSearchTextChanged(searchText: CharSequence?) = streetSearchSubject.onNext(searchText.toTrimmedString())

    fun requestGetRegions() {
        regionsDisposable?.dispose()
        addDisposable(regionsRepo.getRegions().dispatchTo(_regions).also { regionsDisposable = it })
    }

    /**
     * Fetches the full list for each query and filters it locally by a case-insensitive name
     * match, so "mos" keeps any name containing it in any case.
     */
    fun processGetRegions() {
        regionsDisposable?.dispose()
        // Search runs only for a cleared query or one longer than the minimum size
        addDisposable(regionSearchSubject.debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .filter { it.isEmpty() || it.length > SEARCH_MIN_TEXT_SIZE }
                .distinctUntilChanged()
                .doOnNext { _regions.postValue(ContentEvent.Loading()) }
                .switchMapMaybe { searchText ->
                    regionsRepo.getRegions().map { regions ->
                        regions.filter { region -> region.name.contains(searchText, ignoreCase = true) }
                    }.subscribeOn(Schedulers.io())
                        .completeOnError { _regions.postValue(ContentEvent.Error(it)) }
                }.dispatchTo(_regions).also { regionsDisposable = it }
        )
    }

    /**
     * A one-off request with no search text, unlike the region and street searches.
     */
    fun requestGetRegionsByParentCode(parentCode: String) {
        subRegionsDisposable?.dispose()
        addDisposable(regionsRepo.getRegionsByParentCode(parentCode).dispatchTo(_subRegions).also { subRegionsDisposable = it })
    }

    /**
     * Matching is left to getRegionStreetByName, which gets the query and the single region code
     * as a list. switchMapMaybe drops an unfinished lookup when newer text arrives, so only the
     * latest query's streets are delivered.
     */
    fun processGetRegionStreets(regionCode: String) {
        streetsDisposable?.dispose()
        addDisposable(streetSearchSubject.debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .filter { it.isEmpty() || it.length > SEARCH_MIN_TEXT_SIZE }
                .distinctUntilChanged()
                .doOnNext { _streets.postValue(ContentEvent.Loading()) }
                .switchMapMaybe { searchText ->
                    regionsRepo.getRegionStreetByName(searchText, listOf(regionCode))
                            .subscribeOn(Schedulers.io())
                            .completeOnError { _streets.postValue(ContentEvent.Error(it)) }
                }.dispatchTo(_streets).also { streetsDisposable = it }
        )
    }

    companion object {
        /**
         * The filter needs more than this many characters: "ab" is dropped, "abc" starts a search,
         * and an empty query passes as well.
         */
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }
}
