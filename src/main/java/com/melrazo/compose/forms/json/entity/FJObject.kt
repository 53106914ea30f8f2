/*
 * Describes a whole form document as read by Gson: identifying ids and format version, form
 * elements, prefilled data values keyed by name, and optional actions, rules and breadcrumbs.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.FJRule

/**
 * The JSON key url is stored in breadcrumbUrl, and Gson does not apply the name default or
 * Kotlin's nullability when it builds this class.
 */
data class FJObject(
    @SerializedName("userId") val userId: String?,
    @SerializedName("ownerId") val ownerId: String?,
    @SerializedName("serviceCode") val serviceCode: String?,
    @SerializedName("formFormatVersion") val formFormatVersion: String?,
    @SerializedName("form") val form: List<IFJForm>,
    @SerializedName("dataValues") val dataValues: Map<String, JsonElement>?,
    @SerializedName("actions") val actions: List<FJAction>?,
    @SerializedName("rules") val rules: List<FJRule>?,
    @SerializedName("breadcrumbs") val breadcrumbs: List<FJBreadcrumb>?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val breadcrumbUrl: String?
)
