/*
 * Gson-mapped rule that pairs one conditions object with an ordered action list, keyed by a
 * required name.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

data class FJRule(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("name") val name: String,
    @SerializedName("conditions") val conditions: FJRuleCondition,
    @SerializedName("actions") val actions: List<IFJRuleActionObject>,
)
