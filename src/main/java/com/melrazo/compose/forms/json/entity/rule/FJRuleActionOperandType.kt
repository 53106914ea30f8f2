/*
 * Lists the kinds of operand a rule action can use; each constant maps to the identical string in
 * the JSON "type" key, which the operand classes keep in their type property.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

enum class FJRuleActionOperandType {

    /** Value is null */
    @SerializedName("NULL")
    NULL,

    /** Value is a constant value. */
    @SerializedName("VALUE")
    VALUE,

    /** Value is read from a field. */
    @SerializedName("FIELD")
    FIELD,

    /** Value is read from another field. */
    @SerializedName("REF_FIELD")
    REF_FIELD,

    /** Value is a reference to another operand field. */
    @SerializedName("REF")
    REF,

    /** Get value through a predefined function. */
    @SerializedName("FUNCTION")
    FUNCTION,
}
