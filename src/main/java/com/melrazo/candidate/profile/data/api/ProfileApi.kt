/*
 * Declares the Retrofit endpoints that read and replace the candidate profile, fetch a contact
 * profile from a profile sub-path, and search zags entries by term. Each call returns an RxJava
 * Single that emits one parsed DTO or an error.
 */
package com.melrazo.candidate.profile.data.api

import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.PagingResultZagsInfoDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProfileApi {

    @GET("rt/v1/candidates/profile")
    fun getProfile(): Single<CandidateProfileDTO>

    @GET("rt/v1/candidates/profile/skillsNetProfile")
    fun getSkillsNetProfile(): Single<ContactProfileDTO>

    @PUT("rt/v1/candidates/profile")
    fun updateProfile(@Body request: CandidateProfileDTO): Single<CandidateProfileDTO>

    /**
     * A call that passes only a term asks for the first page (0) of up to 100 results.
     */
    @GET("rt/v1/zags")
    fun getZagsList(
        @Query("term") term: String,
        @Query("size") size: Int = 100,
        @Query("page") page: Int = 0,
    ): Single<PagingResultZagsInfoDTO>
}
