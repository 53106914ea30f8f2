/*
 * Serves region data from a bundled JSON asset instead of the network. getRegions parses
 * "regions_all.json" once and caches the result in a BehaviorSubject, and later calls replay that
 * cached value. Lookups by code and by parent code build on getRegions. The default region pair is
 * read from an in-memory field, while saving writes it to AppPrefs.
 */
package com.melrazo.core.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.response.RegionsResponse
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MockRegionsRepoImpl(
        private val appPrefs: AppPrefs,
        private val resourcesRepo: ResourcesRepo
) : RegionsRepo {
    /**
     * Starts with an empty list, so an empty value means "not loaded yet".
     */
    private val allRegionsSubject: BehaviorSubject<List<RegionModel>> = BehaviorSubject.createDefault(emptyList())
    private val regionsByParentCode: HashMap<String, List<RegionModel>> = HashMap()
    override fun getRegions(): Single<List<RegionModel>> {
        // An empty parsed file keeps this branch active, so the asset is re-read on every call.
        // Two calls made before the first one succeeds both parse the file.
        return if ((allRegionsSubject.value ?: emptyList()).isEmpty()) {
            Single.just("regions_all.json")
                    .map { file: String ->
                        val jsonString = resourcesRepo.getStringFromAssetsFile(file).toString()
                        resourcesRepo.gson.fromJson<List<RegionResponse>>(jsonString, object : TypeToken<List<RegionResponse>>() {}.type)
                    }
                    .map { regions: List<RegionResponse> ->
                        regions.map { RegionModel(it) }
                    }
                    .doOnSuccess(allRegionsSubject::onNext)
        } else {
            allRegionsSubject.firstOrError()
        }
    }

    /**
     * first throws when no code matches, and the Single then fails with NoSuchElementException.
     */
    override fun getRegionByCode(regionCode: String): Single<RegionModel> {
        return getRegions()
                .map { list: List<RegionModel> -> list.first { it.code == regionCode } }
    }

    override fun getRegionsByParentCode(parentCode: String): Single<List<RegionModel>> {
        val subList = regionsByParentCode[parentCode] ?: emptyList()
        return if (subList.isNotEmpty()) {
            Single.just(subList)
        } else {
            // The whole list from getRegions is stored under parentCode, and a later call with the
            // same key returns it without going through getRegions.
            getRegions()
                    .doOnSuccess { regionsByParentCode[parentCode] = it }
        }
    }

    override fun getRegionStreetByName(searchText: String, parentCodes: List<String>): Single<List<RegionModel>> {
        return Single.just(RegionModel.testInstances())
    }

    /**
     * getDefaultRegionAndSubRegion returns this field. Saving writes to AppPrefs and updates
     * this field.
     */
    private var defaultModel: RegionAndSubRegionModel = RegionAndSubRegionModel()

    override fun getDefaultRegionAndSubRegion(): RegionAndSubRegionModel {
        return defaultModel
    }

    override fun saveDefaultRegionAndSubRegion(model: RegionAndSubRegionModel): Completable {
        return Completable.fromAction {
            appPrefs.regionAndSubRegion = model
            defaultModel = model
        }
    }

    private fun updateDefaultRegionAndSubRegion(response: RegionsResponse) {
        defaultModel = appPrefs.regionAndSubRegion.update(response)
    }
}
