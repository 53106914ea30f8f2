/*
 * Finds regions by code among loaded region lists and builds the region texts of the filters.
 * Region codes follow KLADR: the first two digits name the federal subject, so the region of any
 * sub-region has the same two digits followed by zeros.
 */
package com.melrazo.core.presentation.util

import com.melrazo.core.domain.models.regions.RegionModel

object RegionUtil {

    private const val SUBJECT_CODE_LENGTH = 2

    /**
     * For example "7700000000100" gives "7700000000000"; a region's own code comes back unchanged.
     */
    fun getRegionCodeBySubRegionCode(code: String): String =
        code.take(SUBJECT_CODE_LENGTH).padEnd(code.length, '0')

    /**
     * The region that the code lies in, which is the code's own region for a region code.
     */
    fun getRegionByCode(regionCode: String, listRegions: List<RegionModel>): RegionModel? {
        val code = getRegionCodeBySubRegionCode(regionCode)
        return listRegions.firstOrNull { it.code == code }
    }

    fun getRegionsFromRegionsIds(regionsIds: List<String>?, allRegions: List<RegionModel>): List<RegionModel> =
        regionsIds.orEmpty().mapNotNull { id -> allRegions.firstOrNull { it.code == id } }

    fun getFirstRegionFromRegionsIds(regionsIds: List<String>?, allRegions: List<RegionModel>): RegionModel? =
        getRegionsFromRegionsIds(regionsIds, allRegions).firstOrNull()

    fun getFirstRegionShortName(regionsIds: List<String>?, allRegions: List<RegionModel>): String? =
        getFirstRegionFromRegionsIds(regionsIds, allRegions)?.shortName

    /**
     * "Region, sub-region", the region alone, or defaultText when neither is chosen.
     */
    fun getRegionName(selectedRegionUid: RegionModel?, selectedSubregionUid: RegionModel?, defaultText: String): String =
        listOfNotNull(selectedRegionUid?.name, selectedSubregionUid?.name)
            .joinToString(", ")
            .ifEmpty { defaultText }

    fun getRegionNameFromRegions(regions: List<RegionModel>, defaultText: String): String =
        regions.joinToString(", ") { it.name }.ifEmpty { defaultText }
}
