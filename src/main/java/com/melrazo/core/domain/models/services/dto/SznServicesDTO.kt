/*
 * Holds one service entry that Gson parses from JSON, with each field bound to the key named in
 * its SerializedName annotation.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest

/**
 * Only code and name are non-nullable, and every other field may be absent.
 */
data class SznServicesDTO(

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("startFormName")
    val startFormName: String?,

    @SerializedName("manual")
    val manual: String?,

    @SerializedName("actions")
    val actions: List<ActionDTO>?,

    @SerializedName("category")
    val category: String?,

    @SerializedName("manualBff")
    val manualBff: FJBffRequest? = null

)
