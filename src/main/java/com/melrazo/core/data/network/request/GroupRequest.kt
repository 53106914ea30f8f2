/*
 * Group body in which every field is non-null with a default: empty strings, PUBLIC, ALL and an
 * empty list. All five keys are therefore always sent.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType

class GroupRequest(
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("type") val type: CommunityType = CommunityType.PUBLIC,
    @SerializedName("whoCanWritePosts") val whoCanWritePosts: PermissionType = PermissionType.ALL,
    @SerializedName("activityTypes") val activityTypes: List<ActivityTypeRequest> = emptyList()
)
