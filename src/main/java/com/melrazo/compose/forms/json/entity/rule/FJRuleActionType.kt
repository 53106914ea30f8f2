/*
 * Lists the rule action kinds read from the form JSON; each constant is bound by @SerializedName
 * to its own upper-case name, so Gson maps only those exact strings onto it.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * Json文件中定义的动作类型
 * @property VISIBLE 可见性
 * @property HIDDEN 可见性
 * @property REQUIRED 可选性
 * @property OPTIONAL 可选性
 * @property EDITABLE 可写性
 * @property READONLY 可写性
 * @property VALUE 值
 * @property FILTER 过滤
 */
enum class FJRuleActionType {
    @SerializedName("VISIBLE") VISIBLE, // 可见性
    @SerializedName("HIDDEN") HIDDEN,  // 可见性
    @SerializedName("REQUIRED") REQUIRED,   // 可选性
    @SerializedName("OPTIONAL") OPTIONAL,   // 可选性
    @SerializedName("EDITABLE") EDITABLE,  // 可写性
    @SerializedName("READONLY") READONLY,  // 可写性
    @SerializedName("VALUE") VALUE, // 值
    @SerializedName("FILTER") FILTER // 过滤
}
