/*
 * Gson fills this class from an invitation JSON object by its @SerializedName keys; owner and
 * description may come back null.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CommunityType

class GroupInviteResponse(

    @SerializedName("_id") val id: String,

    @SerializedName("owner") val owner: GroupOwnerResponse? = null,

    @SerializedName("type") val type: CommunityType,

    @SerializedName("description") val description: String?,

    @SerializedName("name") val name: String
)
