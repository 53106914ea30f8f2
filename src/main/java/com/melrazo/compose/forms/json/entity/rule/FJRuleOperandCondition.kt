package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * #独立条件
 * 单个条件的判断
 * @property left IFJRuleOperand                        左操作数
 * @property op FJRuleOperandOp                                       比较运算符
 * @property right IFJRuleOperand?                       右操作数(可空，如空判断)
 */
data class FJRuleOperandCondition(
    @SerializedName("left") val left: IFJRuleOperand,
    @SerializedName("op") val op: FJRuleOperandOp,
    @SerializedName("right") val right: IFJRuleOperand?
)
