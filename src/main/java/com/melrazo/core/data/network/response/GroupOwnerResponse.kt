/*
 * Gson fills this owner record from JSON; only photoUrl is optional, and authorityLevel stays a
 * raw integer.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class GroupOwnerResponse(

    @SerializedName("_id") val id: String,

    @SerializedName("name") val name: String,

    @SerializedName("authorityLevel") val authorityLevel: Int,

    @SerializedName("photoUrl") val photoUrl: String? = null
)
