/*
 * Contract for region lookups: all regions in one wrapper, one region by code, the children of a
 * parent filtered by level types, and streets searched by text within parent codes.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.response.RegionsResponse

import io.reactivex.Single

interface RegionsService {

    fun getRegions(): Single<RegionsResponse>

    fun getRegionByCode(regionCode: String): Single<RegionResponse>

    fun getRegionsByParentCode(
        parentCode: String,
        levels: List<LevelType>
    ): Single<List<RegionResponse>>

    fun getRegionStreetByName(
        searchText: String,
        parentCodes: List<String>
    ): Single<List<RegionResponse>>
}
