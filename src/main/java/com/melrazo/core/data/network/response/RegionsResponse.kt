/*
 * Groups a list of regions with an optional default region and subregion.
 */
package com.melrazo.core.data.network.response

class RegionsResponse(
    val list: List<RegionResponse>,
    val defaultRegion: RegionResponse? = null,
    val defaultSubRegion: RegionResponse? = null,
)
