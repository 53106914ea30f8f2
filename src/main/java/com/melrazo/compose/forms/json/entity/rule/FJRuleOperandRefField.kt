package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJOperandType

/**
 * 引用数据项
 */
data class FJRuleOperandRefField(
    @SerializedName("type") val type: FJOperandType? = FJOperandType.REF_FIELD,
    @SerializedName("dataField") val dataField: String
) : IFJRuleOperand
