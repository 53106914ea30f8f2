package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * Refer to another operand form field and get its value.
 */
internal data class FJRuleActionOperandRef(
    @SerializedName("type")
    val type: FJRuleActionOperandType,
) : IFJRuleActionOperand
