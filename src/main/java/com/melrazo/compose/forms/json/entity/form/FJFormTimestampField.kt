/*
 * Describes a timestamp form element that Gson fills from JSON, adding a tooltip and a prefill
 * flag to the usual label and state flags, and reached through IFJForm.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormTimestampField(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.TimestampField,
    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("isPrefillExpected") val isPrefillExpected: Boolean?,
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("dataField") val dataField: FJDataField?
) : IFJForm {

    /**
     * Gives the linked data field's name, or null when the JSON has no dataField, so callers must
     * handle elements bound to nothing.
     */
    override val dataFieldName: String? get() {
        return dataField?.name
    }
}
