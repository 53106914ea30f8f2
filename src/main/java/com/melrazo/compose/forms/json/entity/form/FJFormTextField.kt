/*
 * Describes a text input of a JSON form, read by Gson through the SerializedName keys. It carries
 * a label, a placeholder, flags and a constraint object, and binds to a string data field.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormTextField(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.TextField,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("dataConstraint")
    val dataConstraint: FJFormTextFieldDataConstraint?,
    @SerializedName("dataField")
    val dataField: FJDataFieldString?
) : IFJForm {
    /**
     * This is null when dataField is absent, which leaves the input bound to no data.
     */
    override val dataFieldName: String?
        get() = this.dataField?.name
}
