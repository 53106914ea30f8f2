/*
 * Retrofit endpoints for candidates: a POST returns the CVs matching a filter request, and a PUT
 * marks one CV as viewed, with no response body.
 */
package com.melrazo.employer.candidates.data.api

import com.melrazo.core.data.network.request.CvsRequest
import com.melrazo.core.data.network.response.CvsLightResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CandidatesApi {

    @POST("rt/cvs/filter")
    fun getList(
        @Body request: CvsRequest
    ): Single<CvsLightResponse>

    @PUT("rt/views/cv/{cvId}")
    fun setVacancyViewed(@Path("cvId") cvId: String): Completable
}
