/*
 * Decodes a group object into typed fields, with nested activity types and owner, and with
 * enum-typed community type and posting permission. Most fields are declared non-null; only
 * logoUrl, approvedAt and moderationState may be missing.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType

/**
 * The identifier arrives under the "_id" key. The four counters are plain Ints, and createdAt and
 * approvedAt stay as raw strings, with no date parsing here.
 */
class UpdateGroupResponse(
    @SerializedName("_id")
    val id: String,

    @SerializedName("logoUrl")
    val logoUrl: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("type")
    val type: CommunityType,

    @SerializedName("activityTypes")
    val activityTypes: List<ActivityTypeResponse>,

    @SerializedName("whoCanWritePosts")
    val whoCanWritePosts: PermissionType,

    @SerializedName("isArchived")
    val isArchived: Boolean,

    @SerializedName("subscribersCounter")
    val subscribersCounter: Int,

    @SerializedName("joinRequestsCounter")
    val joinRequestsCounter: Int,

    @SerializedName("invitedUsersCounter")
    val invitedUsersCounter: Int,

    @SerializedName("complaintsCounter")
    val complaintsCounter: Int,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("approvedAt")
    val approvedAt: String?,

    @SerializedName("owner")
    val owner: GroupOwnerResponse,

    @SerializedName("moderationState")
    val moderationState: Int?,
)
