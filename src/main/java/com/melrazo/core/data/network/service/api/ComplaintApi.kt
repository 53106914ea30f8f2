/*
 * Reads violations and submits complaints, and the complaint call returns only completion or an
 * error.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.SendComplaintRequest
import com.melrazo.core.data.network.response.ViolationResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ComplaintApi {
    /**
     * The defaults request page 1 with up to 100 items and a JSON filter selecting entity post,
     * sent as one query value.
     */
    @GET("api/violations")
    fun getViolations(
        @Query("perPage") perPage: Int = 100,
        @Query("page") page: Int = 1,
        @Query("filter") filter: String = "{\"entity\":\"post\"}"
    ): Single<List<ViolationResponse>>

    @POST("api/complaints")
    fun sendComplaint(
        @Body sendComplaintRequest: SendComplaintRequest
    ): Completable
}
