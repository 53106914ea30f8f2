/*
 * Comparison operators for a single condition, matched from JSON by exact name.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * #比较运算符
 */
enum class FJRuleOperandOp {
    @SerializedName("EQ") EQ,
    @SerializedName("NEQ") NEQ,
    @SerializedName("MATCH") MATCH,
    @SerializedName("NOT_MATCH") NOT_MATCH,
    /**
     * IS_NOT_NULL and IS_NULL look at the left operand alone, so the condition's right operand can
     * be null.
     */
    @SerializedName("IS_NOT_NULL") IS_NOT_NULL,
    @SerializedName("IS_NULL") IS_NULL,
    @SerializedName("GT") GT,
    @SerializedName("GE") GE,
    @SerializedName("LT") LT,
    @SerializedName("LE") LE
}
