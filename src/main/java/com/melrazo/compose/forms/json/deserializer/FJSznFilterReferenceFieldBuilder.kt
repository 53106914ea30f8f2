/*
 * Holds the fields Gson fills by reflection for a filter reference field.
 * FJSznFilterReferenceFieldDeserializer copies them into the public entity and adds
 * formDataFields, which this class does not carry.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.form.FJDataFieldReference
import com.melrazo.compose.forms.json.entity.form.FJFormType

/**
 * Internal to the module. Each property reads the JSON key named in its annotation.
 */
internal data class FJSznFilterReferenceFieldBuilder(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: FJFormType = FJFormType.SznFilterReferenceField,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("dataField")
    val dataField: FJDataFieldReference,
    @SerializedName("regionFieldName")
    val regionFieldName: String,
    @SerializedName("additionalData")
    val additionalData: Map<String, String>?
)
