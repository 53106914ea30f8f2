/*
 * Describes an email input in a JSON form definition, read by Gson and used by form code as an
 * IFJForm; unlike the date field it adds a placeholder and a string-typed data field.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormEmailField(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.EmailField,
    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("isPrefillExpected") val isPrefillExpected: Boolean?,
    @SerializedName("dataConstraint")
    val dataConstraint: FJFormEmailFieldDataConstraint?,
    @SerializedName("dataField") val dataField: FJDataFieldString?
) : IFJForm {
    /**
     * Yields null when dataField is missing from the JSON.
     */
    override val dataFieldName: String? get() {
        return dataField?.name
    }
}
