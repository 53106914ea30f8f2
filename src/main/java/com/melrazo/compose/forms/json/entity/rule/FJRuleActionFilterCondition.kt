/*
 * Gson-mapped condition node that joins its child condition wrappers under one logic operator.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

data class FJRuleActionFilterCondition(
    @SerializedName("op") val op: FJRuleLogicOp,
    @SerializedName("children") val children: List<FJRuleConditionWrap>,
)
