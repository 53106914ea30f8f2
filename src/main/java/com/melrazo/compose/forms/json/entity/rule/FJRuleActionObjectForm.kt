package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * Action to perform on a form component.
 */
internal data class FJRuleActionObjectForm(
    @SerializedName("objectType")
    val objectType: FJRuleActionObjectType?,
    @SerializedName("componentId")
    val componentId: String?,
    @SerializedName("actionType")
    override val actionType: FJRuleActionType?,
) : IFJRuleActionObject
