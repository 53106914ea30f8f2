/*
 * Provides region data: all regions, the children of a parent code, one region by code, and a
 * street search by text within parent codes. The default region and subregion pair is saved
 * asynchronously but read back synchronously.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import io.reactivex.Completable
import io.reactivex.Single

interface RegionsRepo {
  fun getRegions(): Single<List<RegionModel>>
  fun getRegionsByParentCode(parentCode: String): Single<List<RegionModel>>
  fun getRegionStreetByName(searchText: String, parentCodes: List<String>): Single<List<RegionModel>>
  fun getRegionByCode(regionCode: String): Single<RegionModel>
  fun saveDefaultRegionAndSubRegion(model: RegionAndSubRegionModel): Completable
  fun getDefaultRegionAndSubRegion(): RegionAndSubRegionModel
}
