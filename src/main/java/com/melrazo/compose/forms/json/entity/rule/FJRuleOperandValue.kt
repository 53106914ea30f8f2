/*
 * Holds one rule operand read from JSON by Gson: a literal value string with its data type, and an
 * operand type that defaults to VALUE.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.FJOperandType

data class FJRuleOperandValue(
    @SerializedName("type")
    val type: FJOperandType? = FJOperandType.VALUE,
    @SerializedName("dataType")
    val dataType: FJDataType?,
    @SerializedName("value")
    val value: String
) : IFJRuleOperand
