package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJOperandType

/**
 * 数据项
 */
data class FJRuleOperandField(
    @SerializedName("type") val type: FJOperandType?,
    @SerializedName("dataField") val dataField: String
) : IFJRuleOperand
