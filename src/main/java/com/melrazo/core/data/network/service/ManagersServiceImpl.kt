/*
 * Forwards manager-profile calls to ManagersApi. The only extra work is building a bearer header
 * value when a caller supplies its own access token.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.data.network.service.api.ManagersApi
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.services.ManagersService

import io.reactivex.Single

class ManagersServiceImpl(private val api: ManagersApi) : ManagersService {

    /**
     * The token is turned into a header value by BaseNetworkManager and sent explicitly, unlike
     * the no-argument overload below, which adds no header here.
     */
    override fun getUserRvrManager(accessToken: String): Single<UserRvrResponse> {
        return api.getUserManager(BaseNetworkManager.getBearerAuthHeaderValue(accessToken))
    }

    override fun getUserRvrManager(): Single<UserRvrResponse> {
        return api.getUserManager()
    }

    override fun getManagers(): Single<List<Manager>> {
        return api.getManagers()
    }

    /**
     * The saved profile is returned as a UserRvrResponse, the same shape that getUserRvrManager
     * reads.
     */
    override fun saveUserRvrManager(request: SaveUserProfileRequest): Single<UserRvrResponse> {
        return api.saveUserManager(request)
    }
}
