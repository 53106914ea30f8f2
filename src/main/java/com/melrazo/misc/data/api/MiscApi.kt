/*
 * Declares the news and program-mobility endpoints as a Retrofit service under the rt/ paths of
 * the base URL, each returning an RxJava Single of the parsed body. getNews posts its filter as a
 * JSON body, while getProgramMobility passes regionCode as a query value.
 */
package com.melrazo.misc.data.api

import com.melrazo.core.data.network.request.NewsRequest
import com.melrazo.core.data.network.response.NewsPageResponse
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.misc.data.dto.program_mobility.IceResponseProgramMobilityDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MiscApi {

	@POST("rt/news/filter")
	fun getNews(@Body body : NewsRequest) : Single<NewsPageResponse>

	@GET("rt/v1/programMobility/regions")
	fun getProgramMobilityRegions() : Single<MutableList<TypeDTO>>

	@GET("rt/v1/programMobility")
	fun getProgramMobility(@Query("regionCode") regionCode: String) : Single<IceResponseProgramMobilityDTO>
}
