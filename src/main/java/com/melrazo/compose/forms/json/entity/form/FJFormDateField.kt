/*
 * Describes a date input in a JSON form definition, read by Gson from the keys in its annotations,
 * and reports the name of its bound data field through the IFJForm contract.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormDateField(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.DateField,
    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required : Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("isPrefillExpected") val isPrefillExpected: Boolean?,
    @SerializedName("dataConstraint")
    val dataConstraint: FJFormDateFieldConstraint?,
    @SerializedName("dataField") val dataField: FJDataField?
) : IFJForm {
    /**
     * Returns null when the JSON carried no dataField object.
     */
    override val dataFieldName: String? get() {
        return dataField?.name
    }
}
