/*
 * Wraps one comparison so it can sit among IFJRuleCondition children.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

data class FJRuleConditionWrap(
    @SerializedName("condition") val condition: FJRuleOperandCondition
) : IFJRuleCondition
