/*
 * Holds a user's editable name fields and region and converts them into the save-profile network
 * request.
 */
package com.melrazo.core.domain.models.users

import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.domain.models.regions.RegionModel

data class UserRvrEditModel(
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val region: RegionModel?,
) {

    /**
     * Null names pass through as they are, and the region is converted only when present, so a
     * null region sends a null regionResponse.
     */
    fun toSaveUserProfileRequest(): SaveUserProfileRequest =
        SaveUserProfileRequest(
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            region = region?.toRegionResponse(),
        )
}
