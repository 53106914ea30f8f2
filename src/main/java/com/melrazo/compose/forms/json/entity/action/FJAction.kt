/*
 * Gson-mapped action entry; each @SerializedName pins a property to its JSON key, so renaming a
 * Kotlin property leaves the expected JSON unchanged.
 */
package com.melrazo.compose.forms.json.entity.action

import com.google.gson.annotations.SerializedName

/**
 * createdDate, roReason, actionBffRequest and actionsType are nullable, while the other fields are
 * declared non-null with no defaults.
 */
data class FJAction(
    @SerializedName("createdDate")
    val createdDate: Long?,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("readOnly")
    val readOnly: Boolean,
    @SerializedName("roReason")
    val roReason: String?,
    @SerializedName("url")
    val url: String,
    @SerializedName("urlMethod")
    val urlMethod: FJUrlMethod,
    @SerializedName("targetAction")
    val targetAction: FJTargetAction,
    @SerializedName("actionBffRequest")
    val actionBffRequest: FJBffRequest?,
    @SerializedName("actionsType")
    val actionsType: FJActionType?
)
