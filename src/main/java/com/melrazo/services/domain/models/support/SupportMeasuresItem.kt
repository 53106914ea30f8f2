/*
 * Describes one support measure read from JSON by Gson, each field bound to the key in its
 * SerializedName annotation and left null when that key is absent.
 */
package com.melrazo.services.domain.models.support

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJBffRequest

data class SupportMeasuresItem(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("startFormName") val startFormName: String?,
    @SerializedName("manual") val manual: String?,
    @SerializedName("manualBff") val manualBff: FJBffRequest?,
    @SerializedName("category") val category: String?,
    @SerializedName("actions") val actions: List<FJAction>?,
)
