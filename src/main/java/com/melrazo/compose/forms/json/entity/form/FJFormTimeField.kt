/*
 * Describes a time-input form element that Gson fills from JSON and that is reached through
 * IFJForm, with nullable flags for read-only, required, hidden and hidden seconds.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormTimeField(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.TimeField,
    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("hideSeconds") val hideSeconds: Boolean?,
    @SerializedName("dataField") val dataField: FJDataField?
) : IFJForm {

    /**
     * Gives the name of the linked data field, or null when the JSON has no dataField.
     */
    override val dataFieldName: String? get() {
        return dataField?.name
    }
}
