/*
 * Operand whose value is read from the form field named by dataField, optionally tagged with the
 * data type expected for it.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

internal data class FJRuleActionOperandField(

    /** Operand type */
    @SerializedName("type")
    val type: FJRuleActionOperandType,

    /** target data type */
    @SerializedName("dataType")
    val dataType: FJDataType?,

    /**
     * Field name
     */
    @SerializedName("dataField")
    val dataField: String,

    ) : IFJRuleActionOperand
