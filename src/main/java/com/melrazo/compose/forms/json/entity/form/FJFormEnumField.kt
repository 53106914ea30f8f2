/*
 * Describes an enum field in a JSON form definition. Gson maps each property from its JSON key,
 * and the field exposes the name of its bound string data field through IFJForm.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormEnumField(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.EnumField,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("hidden")
    val hidden: Boolean? = null,

    @SerializedName("dataConstraint")
    val dataConstraint: FJFormConstraint?,
    @SerializedName("dataField")
    val dataField: FJDataFieldString?
) : IFJForm {

    /**
     * Derived on each read rather than stored, so it always follows dataField, and it is null when
     * no dataField is present.
     */
    override val dataFieldName: String?
        get() = dataField?.name
}
