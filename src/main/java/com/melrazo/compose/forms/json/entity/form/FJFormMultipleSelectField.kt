/*
 * Describes a multiple-select field in a JSON form, read from JSON keys by Gson. Unlike the enum
 * field, its flags have no Kotlin defaults, and it adds a non-null linkField string.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormMultipleSelectField(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.MultipleSelectField,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("linkField")
    val linkField: String,

    @SerializedName("dataConstraint")
    val dataConstraint: FJFormConstraint?,
    @SerializedName("dataField")
    val dataField: FJDataFieldList?
) : IFJForm {

    /**
     * Taken from the list-typed data field on each read, and null when that field is absent.
     */
    override val dataFieldName: String?
        get() = dataField?.name
}
