/*
 * Operand that reads its value from another field named by dataField, optionally tagged with the
 * data type expected for that field.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

internal data class FJRuleActionOperandRefField(

    /** Operand type */
    @SerializedName("type")
    val type: FJRuleActionOperandType,

    /** target data type */
    @SerializedName("dataType")
    val dataType: FJDataType?,

    /** Use another field. */
    @SerializedName("dataField")
    val dataField: String,

    ) : IFJRuleActionOperand
