/*
 * Loads the region list together with the user's current region and sub-region, and falls back to
 * a local cache when loading fails; it also forwards lookups by parent code, street name and code.
 * getRegions reads the API's body and a header, resolves the sub-region through getRegionByCode,
 * and writes each successful list back through the dao.
 */
package com.melrazo.core.data.network.service

import com.google.gson.JsonArray
import com.melrazo.core.data.database.dao.RegionsDao
import com.melrazo.core.data.database.entity.RegionEntity
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.response.RegionsResponse
import com.melrazo.core.data.network.service.api.RegionsApi
import com.melrazo.core.domain.services.RegionsService

import io.reactivex.Single

class RegionsServiceImpl(
    private val api: RegionsApi,
    private val dao: RegionsDao
) : RegionsService {

    override fun getRegions(): Single<RegionsResponse> {
        return api.getRegions()
            .flatMap { body ->
                val list = body.body().orEmpty()
                // A header such as "77_50" gives subRegionCode "77" and regionCode "50". A missing
                // or unmatched header gives null.
                val geoRegions = parseGeoRegion(body.headers()["Geo_region"])

                if (geoRegions != null) {
                    // currentRegion is null when no listed region has that code. If the sub-region
                    // fetch fails, the whole call goes to the database fallback.
                    val currentRegion = list.find { it.code == geoRegions.regionCode }
                    return@flatMap getRegionByCode(geoRegions.subRegionCode)
                        .map { RegionsResponse(list, currentRegion, it) }
                }

                return@flatMap Single.just(RegionsResponse(list))
            }
            .onErrorResumeNext { getRegionsFromDataBase(it) }
            .doOnSuccess { updateRegionsInDataBase(it) }
    }

    override fun getRegionsByParentCode(parentCode: String, levels: List<LevelType>): Single<List<RegionResponse>> {
        // Enum names become JSON strings, and an empty list sends an empty array.
        val array = JsonArray().apply { levels.forEach { add(it.name) } }
        return api.getRegionsByParentCode(parentCode, array)
    }

    override fun getRegionStreetByName(searchText: String, parentCodes: List<String>): Single<List<RegionResponse>> {
        val array = JsonArray().apply { parentCodes.forEach { add(it) } }
        return api.getRegionStreetByName(searchText = searchText, body = array)
    }

    override fun getRegionByCode(regionCode: String): Single<RegionResponse> {
        return api.getRegion(regionCode)
    }

    private fun getRegionsFromDataBase(throwable: Throwable): Single<RegionsResponse> {
        return dao.getAll()
            .map { entities ->
                entities.map { it.model }
                    .filterNotNull()
            }
            .flatMap {
                // An empty cache re-emits the original error, so callers never get an empty
                // fallback list. A cached result has no current region or sub-region.
                if (it.isEmpty()) {
                    Single.error<List<RegionResponse>>(throwable)
                } else {
                    Single.just(it)
                }
            }
            .map { RegionsResponse(it) }
    }

    private fun updateRegionsInDataBase(response: RegionsResponse) {
        val newRegions = response.list
        // Returning early on an empty list keeps the cached regions from being wiped.
        if (newRegions.isEmpty()) return

        dao.deleteAll()
        dao.insertAll(newRegions.map { RegionEntity(it) })
    }

    // Header value has the form "<subRegionCode>_<regionCode>"
    private fun parseGeoRegion(geoRegion: String?): GeoRegions? {
        return GEO_REGION_REGEX.find(geoRegion.orEmpty())?.let { matchResult ->
            GeoRegions(
                regionCode = matchResult.groupValues[2],
                subRegionCode = matchResult.groupValues[1]
            )
        }
    }

    private class GeoRegions(val regionCode: String, val subRegionCode: String)

    companion object {
        /**
         * Each group needs at least one character. The first group is greedy, so "a_b_c" splits
         * into "a_b" and "c".
         */
        private val GEO_REGION_REGEX = Regex("^(.+)_(.+)$")
    }
}
