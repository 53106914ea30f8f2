package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

/**
 * json文件中指定布局的操作值
 * @property type FJRuleActionOperandType
 * @property dataType FJDataType
 * @property value String
 */
data class FJRuleActionOperandValue(
    @SerializedName("type") val type: FJRuleActionOperandType, // 类型
    @SerializedName("dataType") val dataType: FJDataType?, // 数据类型，可空
    @SerializedName("value") val value: String // 以String保存，需要在使用的地方进一步处理
) : IFJRuleActionOperand
