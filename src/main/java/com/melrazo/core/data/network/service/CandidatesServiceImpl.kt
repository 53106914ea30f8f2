/*
 * Fetches and saves the candidate profile through CandidatesApi, returning the API's Single
 * without changing its data.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.data.network.service.api.CandidatesApi
import com.melrazo.core.domain.services.CandidatesService

import io.reactivex.Single

class CandidatesServiceImpl(
    private val api: CandidatesApi
) : CandidatesService {
    /**
     * Passes an explicit header value built from accessToken by
     * BaseNetworkManager.getBearerAuthHeaderValue.
     */
    override fun getUserRvrCandidate(accessToken: String): Single<UserRvrResponse> {
        return api.getUserCandidate(BaseNetworkManager.getBearerAuthHeaderValue(accessToken))
    }

    /**
     * Calls the API with no header argument, so this class adds no authorization of its own.
     */
    override fun getUserRvrCandidate(): Single<UserRvrResponse> {
        return api.getUserCandidate()
    }

    /**
     * The saved profile comes back as the response to the save request.
     */
    override fun saveUserRvrCandidate(request: SaveUserProfileRequest): Single<UserRvrResponse> {
        return api.saveUserCandidate(request)
    }
}
