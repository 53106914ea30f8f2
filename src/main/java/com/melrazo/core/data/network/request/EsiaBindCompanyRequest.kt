/*
 * Request body with a required role and common flag; neither is nullable, so both are always
 * serialized.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ManagerRoleType

class EsiaBindCompanyRequest(
    @SerializedName("role") val role: ManagerRoleType,
    @SerializedName("common") val common: Boolean,
)
