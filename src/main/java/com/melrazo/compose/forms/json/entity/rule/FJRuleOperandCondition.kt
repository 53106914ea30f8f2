package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * #独立条件
 * 单个条件的判断
 * @property left IFRuleJOperand                        左操作数
 * @property op FJRuleOperandOp                                       比较运算符
 * @property right IFRuleJOperand?                       右操作数(可空，如空判断)
 */
data class FJRuleOperandCondition(
    @SerializedName("left") val left: IFRuleJOperand,
    @SerializedName("op") val op: FJRuleOperandOp,
    @SerializedName("right") val right: IFRuleJOperand?
)
