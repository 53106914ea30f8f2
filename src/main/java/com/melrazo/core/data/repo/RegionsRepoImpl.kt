/*
 * Serves region data from RegionsService as RegionModel lists and caches results in memory. The
 * full list lives in a BehaviorSubject, and child lists live in a map keyed by parent code, so
 * later calls skip the network once a non-empty result is cached. Loading the full list also
 * rebuilds the default region pair from stored preferences, so getDefaultRegionAndSubRegion
 * returns an empty model until regions has succeeded.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.response.RegionsResponse
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.services.RegionsService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class RegionsRepoImpl(
    private val appPrefs: AppPrefs,
    private val regionsService: RegionsService
) : RegionsRepo {

    /**
     * Starts as an empty list, which the regions getter reads as "not loaded yet".
     */
    private val allRegionsSubject: BehaviorSubject<List<RegionModel>> = BehaviorSubject.createDefault(emptyList())
    private val regionsByParentCode: HashMap<String, List<RegionModel>> = hashMapOf()

    private var _defaultRegionAndSubRegion: RegionAndSubRegionModel = RegionAndSubRegionModel()

    override fun getRegions(): Single<List<RegionModel>> {
            // Serve the cached list once it has been loaded
            val currentList = allRegionsSubject.value ?: emptyList()
            if (currentList.isNotEmpty()) return allRegionsSubject.firstOrError()

            // The default pair is rebuilt from the raw response before mapping, because update
            // takes a RegionsResponse.
            return regionsService.getRegions()
                .doOnSuccess { updateDefaultRegionAndSubRegion(it) }
                .map { it.list.map { r -> RegionModel(r) } }
                .doOnSuccess { allRegionsSubject.onNext(it) }
    }

    override fun getRegionByCode(regionCode: String): Single<RegionModel> =
        regionsService.getRegionByCode(regionCode).map { RegionModel(it) }

    override fun getRegionsByParentCode(parentCode: String): Single<List<RegionModel>> {
        // Empty results are never served from the cache, so a parent with no cities or counties is
        // fetched again on every call.
        val children = regionsByParentCode[parentCode] ?: emptyList()
        if (children.isNotEmpty()) return Single.just(children)

        return regionsService.getRegionsByParentCode(parentCode, listOf(LevelType.CITY, LevelType.COUNTY))
            .map { it.map { r -> RegionModel(r) } }
            .doOnSuccess { regionsByParentCode[parentCode] = it }
    }

    override fun getRegionStreetByName(searchText: String, parentCodes: List<String>): Single<List<RegionModel>> =
        regionsService.getRegionStreetByName(searchText, parentCodes).map { it.map { r -> RegionModel(r) } }

    override fun getDefaultRegionAndSubRegion(): RegionAndSubRegionModel = _defaultRegionAndSubRegion

    /**
     * Writes to preferences and to the in-memory default, on subscribe.
     */
    override fun saveDefaultRegionAndSubRegion(model: RegionAndSubRegionModel): Completable =
        Completable.fromAction {
            appPrefs.regionAndSubRegion = model
            _defaultRegionAndSubRegion = model
        }

    private fun updateDefaultRegionAndSubRegion(res: RegionsResponse) {
        _defaultRegionAndSubRegion = appPrefs.regionAndSubRegion.update(res)
    }
}
