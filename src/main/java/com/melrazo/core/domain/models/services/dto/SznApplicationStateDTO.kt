/*
 * Holds a state code, its name and an applicationActive flag, all three declared non-null, as Gson
 * reads them.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class SznApplicationStateDTO(
    @SerializedName("state") val state: String,
    @SerializedName("name") val name: String,
    @SerializedName("applicationActive") val applicationActive: Boolean,
)
