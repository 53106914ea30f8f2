/*
 * A Gson-mapped attachment form field with read-only, required, hidden and prefill-expected flags,
 * bound to an optional data field.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormAttachField(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.AttachField,
    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("isPrefillExpected") val isPrefillExpected: Boolean?,
    @SerializedName("dataField") val dataField: FJDataField?,
) : IFJForm {
    /**
     * The bound field name comes from the nested data field and is null when no data field is set.
     */
    override val dataFieldName: String?
        get() = dataField?.name
}
