/*
 * Gson-mapped form field description that implements IFJForm by reading its data field name
 * through an optional dataField reference.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJSznFilterReferenceField(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.SznFilterReferenceField,
    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("dataField") val dataField: FJDataFieldReference?,
    @SerializedName("regionFieldName") val regionFieldName: String,
    @SerializedName("additionalData") val additionalData: Map<String, String>?,
    @SerializedName("formDataFields") val formDataFields: String?,
) : IFJForm {

    /**
     * Null when dataField is null; otherwise the referenced field's name.
     */
    override val dataFieldName: String?
        get() = dataField?.name
}
