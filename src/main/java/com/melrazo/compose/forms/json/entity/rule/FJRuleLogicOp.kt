/*
 * Logical operators that join child conditions, matched from JSON by exact name.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * # 逻辑运算符
 */
enum class FJRuleLogicOp {
    @SerializedName("AND") AND,
    @SerializedName("OR") OR,
    @SerializedName("NOT") NOT
}
