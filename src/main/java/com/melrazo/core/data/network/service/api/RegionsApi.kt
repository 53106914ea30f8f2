/*
 * Retrofit endpoints for regions: all regions, one region by code, the children of a parent, and
 * street search by text.
 */
package com.melrazo.core.data.network.service.api

import com.google.gson.JsonArray
import com.melrazo.core.data.network.response.RegionResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RegionsApi {

    /**
     * The result is wrapped in Response, so the Single also emits for non-2xx statuses. Callers
     * must check isSuccessful and the nullable body.
     */
    @GET("rt/regions/all")
    fun getRegions(): Single<Response<List<RegionResponse>>>

    @GET("rt/regions/by-code/{region}")
    fun getRegion(
        @Path("region") code: String
    ): Single<RegionResponse>

    @POST("rt/regions/by-parent/{parentCode}")
    fun getRegionsByParentCode(
        @Path("parentCode") code: String, @Body body: JsonArray
    ): Single<List<RegionResponse>>

    /**
     * cnt comes first and defaults to 100. Callers who rely on that default must pass searchText
     * and body by name.
     */
    @POST("rt/regions/street-by-address/{cnt}")
    fun getRegionStreetByName(
        @Path("cnt") cnt: Int = 100,
        @Query("term") searchText: String,
        @Body body: JsonArray
    ): Single<List<RegionResponse>>

    companion object {
        const val GEO_REGION_HEADER = "Geo_region"
    }
}
