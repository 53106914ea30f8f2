/*
 * Fetches one CV as seen for a given candidate, with both the CV id and the candidate id placed in
 * the URL path.
 */
package com.melrazo.candidate.cvs.data.api

import com.melrazo.core.domain.models.cv.dto.CvDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface CvsApi {

    @GET("rt/v1/cvs/{cvId}/candidate/{candidateId}")
    fun getCvByCandidate(
        @Path("cvId") cvId: String,
        @Path("candidateId") candidateId: String
    ): Single<CvDTO>

}
