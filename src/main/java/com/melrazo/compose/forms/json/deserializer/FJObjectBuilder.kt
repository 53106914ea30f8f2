/*
 * Plain Gson target for the top-level fields of a form object; it has no fields for breadcrumbs,
 * rules or form, which FJObjectDeserializer reads itself, and the JSON key "url" fills
 * breadcrumbUrl.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJAction

internal data class FJObjectBuilder (
    @SerializedName("userId") val userId:String?,
    @SerializedName("ownerId") val ownerId:String?,
    @SerializedName("serviceCode") val serviceCode:String?,
    @SerializedName("formFormatVersion") val formFormatVersion:String?,
    @SerializedName("dataValues") val dataValues: Map<String, JsonElement>?,
    @SerializedName("actions") val actions:List<FJAction>?,
    @SerializedName("name") val name:String? = null,
    @SerializedName("url") val breadcrumbUrl:String?
)
