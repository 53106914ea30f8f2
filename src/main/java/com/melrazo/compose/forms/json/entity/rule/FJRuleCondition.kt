package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * #条件组合
 * 多个独立条件通过逻辑运算符组合
 * @property op FJRuleLogicOp 逻辑运算符
 * @property children List<IFJRuleCondition> 独立条件
 */
data class FJRuleCondition(
    @SerializedName("op") val op: FJRuleLogicOp,
    @SerializedName("children") val children: List<IFJRuleCondition>
) : IFJRuleCondition
