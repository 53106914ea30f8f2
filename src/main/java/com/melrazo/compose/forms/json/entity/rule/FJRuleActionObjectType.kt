package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * Define the type of the object for the action template.
 */
enum class FJRuleActionObjectType {

    /** Action is on a form field. */
    @SerializedName("FIELD")
    FIELD,

    /** Action is a UI action. */
    @SerializedName("FORM_COMPONENT")
    FORM_COMPONENT,
}
