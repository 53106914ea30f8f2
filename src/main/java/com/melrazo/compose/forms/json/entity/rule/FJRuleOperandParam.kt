package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJOperandType

/**
 * 参数
 */
data class FJRuleOperandParam(
    @SerializedName("type") val type: FJOperandType? = FJOperandType.PARAM,
    @SerializedName("paramName") val paramName: String?,
    @SerializedName("dataField") val dataField: String?
) : IFJRuleOperand
