/*
 * Carries one part of a successful reply as Gson reads it, keeping form, dataValues and dataBody
 * as untyped JSON trees for later parsing.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Only uuid is declared non-null, and applications arrives as one String rather than a list.
 */
data class SuccessPartDTO(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("form") val form: JsonElement?,
    @SerializedName("processId") val processId: String?,
    @SerializedName("dataValues") val dataValues: JsonElement?,
    @SerializedName("dataBody") val dataBody: JsonElement?,
    @SerializedName("actions") val actions: List<ActionDTO>?,
    @SerializedName("applications") val applications: String?,
)
