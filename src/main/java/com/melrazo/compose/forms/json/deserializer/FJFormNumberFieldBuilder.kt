/*
 * Describes a number form field's JSON shape without its constraint, so
 * FJFormNumberFieldDeserializer can bind these properties in one call and add the constraint
 * afterwards.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataField
import com.melrazo.compose.forms.json.entity.form.FJFormType

/**
 * There is no dataConstraint property, because that key can only be typed once dataField's
 * dataType is known.
 */
internal data class FJFormNumberFieldBuilder(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: FJFormType,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("isPrefillExpected")
    val isPrefillExpected: Boolean?,
    @SerializedName("dataField")
    val dataField: FJFormNumberDataField,
)
