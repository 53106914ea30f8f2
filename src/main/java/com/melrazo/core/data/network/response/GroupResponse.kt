/*
 * Gson builds this class from a full group JSON object. It reuses GroupOwnerResponse for the owner
 * and ActivityTypeResponse for each activity type. Dates stay unparsed strings and every counter
 * is a plain integer, so any formatting or arithmetic happens in the code that reads these fields.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType

class GroupResponse(

    @SerializedName("_id") val id: String,

    @SerializedName("createdAt") val createdAt: String,

    @SerializedName("type") val type: CommunityType,

    @SerializedName("whoCanWritePosts") val whoCanWritePosts: PermissionType,

    @SerializedName("description") val description: String,

    @SerializedName("name") val name: String,

    @SerializedName("owner") val owner: GroupOwnerResponse? = null,

    @SerializedName("joinRequestsCounter") val joinRequestsCounter: Int,

    @SerializedName("invitedUsersCounter") val invitedUsersCounter: Int,

    @SerializedName("subscribersCounter") val subscribersCounter: Int,

    @SerializedName("isArchived") val isArchived: Boolean,

    @SerializedName("activityTypes") val activityTypes: List<ActivityTypeResponse>,

    @SerializedName("approvedAt") val approvedAt: String?,

    @SerializedName("complaintsCounter") val complaintsCounter: Int,

    @SerializedName("isRecommended") val isRecommended: Boolean,

    @SerializedName("isGroupSubscription") val isGroupSubscription: Boolean,

    @SerializedName("isGroupInvitation") val isGroupInvitation: Boolean,

    @SerializedName("isGroupRequest") val isGroupRequest: Boolean,

    @SerializedName("moderationState") val moderationState: Int?,

    @SerializedName("logoUrl") val logoUrl: String? = null,

    @SerializedName("backgroundUrl") val backgroundUrl: String
)
