/*
 * Holds a newly created group as Gson parses it. Its type and whoCanWritePosts are enums,
 * activityTypes is a list of nested objects, and the four counters are plain Ints. The "_id" key
 * is renamed to id.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType

/**
 * approvedAt and moderationState are the only nullable fields. The owner is a plain String rather
 * than a nested object, and createdAt stays an unparsed string.
 */
class CreateGroupResponse (
    @SerializedName("_id")
    val id:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("description")
    val description:String,
    @SerializedName("type")
    val type:CommunityType,
    @SerializedName("activityTypes")
    val activityTypes:List<ActivityTypeResponse>,
    @SerializedName("whoCanWritePosts")
    val whoCanWritePosts:PermissionType,
    @SerializedName("isArchived")
    val isArchived:Boolean,
    @SerializedName("subscribersCounter")
    val subscribersCounter:Int,
    @SerializedName("joinRequestsCounter")
    val joinRequestsCounter:Int,
    @SerializedName("invitedUsersCounter")
    val invitedUsersCounter:Int,
    @SerializedName("complaintsCounter")
    val complaintsCounter:Int,
    @SerializedName("createdAt")
    val createdAt:String,
    @SerializedName("approvedAt")
    val approvedAt:String?,
    @SerializedName("owner")
    val owner:String,
    @SerializedName("moderationState")
    val moderationState:Int?
    )
