/*
 * Gson request body that pairs a manager relation id with the ManagerRoleType to set for it; both
 * values are required.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ManagerRoleType

class UpdateManagerRelationRequest(
        @SerializedName(value = "id")
        val id: String,
        @SerializedName(value = "role")
        val role: ManagerRoleType
)
