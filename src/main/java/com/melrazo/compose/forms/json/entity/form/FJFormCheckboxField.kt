/*
 * Describes a boolean form field read by Gson from JSON. It pairs display options, such as label
 * placement and a switch or checkbox view, with a required boolean data field. That data field's
 * name is what the form-tree lookups match against.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

/**
 * A boolean form field, shown as a checkbox or a switch.
 */
data class FJFormCheckboxField(
    /**
     * Identifies the field
     */
    @SerializedName("name")
    override val name: String,

    /**
     * Needed to define the kind of a form
     */
    @SerializedName("type")
    val type: FJFormType? = FJFormType.CheckboxField,

    @SerializedName("label")
    val label: String?,

    @SerializedName("readOnly")
    val readOnly: Boolean?,

    @SerializedName("required")
    val required: Boolean?,

    @SerializedName("hidden")
    val hidden: Boolean?,

    @SerializedName("labelPosition")
    val labelPosition: FJFormCheckboxPosition?,

    /**
     * If you want checkbox or switch graphical representation of the field
     */
    @SerializedName("view")
    val view: FJFormCheckboxView?,

    /**
     * The target boolean data field
     */
    @SerializedName("dataField")
    val dataField: FJDataFieldBoolean,
) : IFJForm {
    /**
     * Taken from the nested boolean data field rather than from name, so originalDataFieldName
     * matches on that data field's name.
     */
    override val dataFieldName: String?
        get() = dataField.name
}
