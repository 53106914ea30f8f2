/*
 * Gson-mapped pair linking a parameter name to a data field name string.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

data class FJRuleActionFilterParams(
    @SerializedName("paramName") val paramName: String,
    @SerializedName("dataField") val dataField: String,
)
