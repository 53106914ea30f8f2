/*
 * Operand standing for a null value, with an optional data type telling what kind of value it
 * replaces.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

internal data class FJRuleActionOperandNull(

    /** Operand type */
    @SerializedName("type")
    val type: FJRuleActionOperandType,

    /** target data type */
    @SerializedName("dataType")
    val dataType: FJDataType?,

    ) : IFJRuleActionOperand
