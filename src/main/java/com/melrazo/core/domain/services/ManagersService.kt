/*
 * Contract to read and save the manager profile and to list managers. Reads have an overload that
 * takes a token, and they emit the same response type as save.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.domain.models.Manager

import io.reactivex.Single

interface ManagersService {

    fun saveUserRvrManager(request: SaveUserProfileRequest): Single<UserRvrResponse>

    fun getUserRvrManager(): Single<UserRvrResponse>

    fun getUserRvrManager(accessToken: String): Single<UserRvrResponse>

    fun getManagers(): Single<List<Manager>>
}
