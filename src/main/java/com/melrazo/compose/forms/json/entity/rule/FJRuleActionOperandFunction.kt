/*
 * Operand that gets its value from a predefined function named in the JSON.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * Use a predefined function.
 */
internal data class FJRuleActionOperandFunction(

    /** Operand type **/
    @SerializedName("type")
    val type: FJRuleActionOperandType,

    /** Name of the function to execute */
    @SerializedName("funName")
    val funName: String?,

    ) : IFJRuleActionOperand {

    /** Operation to perform (name of the function), worked out on each read */
    val operation: FJOperandFunction? get() = funName?.let {
        // valueOf needs an exact, case-sensitive constant name; any other string throws, and the
        // throw is caught, so an unknown or missing funName leaves operation null.
        try {
            FJOperandFunction.valueOf(it)
        } catch (e: Throwable) {
            null
        }
    }
}
