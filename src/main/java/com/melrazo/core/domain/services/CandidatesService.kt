/*
 * Contract to read and save the candidate profile, with every call emitting the same response
 * type.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.response.UserRvrResponse

import io.reactivex.Single

interface CandidatesService {

    fun getUserRvrCandidate(): Single<UserRvrResponse>

    /**
     * Overload that takes an explicit access token string, which the no-argument form does not.
     */
    fun getUserRvrCandidate(accessToken: String): Single<UserRvrResponse>

    fun saveUserRvrCandidate(request: SaveUserProfileRequest): Single<UserRvrResponse>
}
