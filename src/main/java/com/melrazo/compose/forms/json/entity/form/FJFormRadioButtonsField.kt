package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a "radio buttons field" form in the definition file.
 *
 * @param name The form name.
 * @param type The form type.
 * @param label The field label.
 * @param readOnly The value is used to defined if the field is accessible.
 * @param required The value is used to defined if the field must be filled.
 * @param hidden If true, the form is not displayed on the interface.
 * @param buttons The list of radio buttons.
 * @param dataField The data infos.
 *
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
data class FJFormRadioButtonsField (
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.RadioButtonsField,

    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,

    @SerializedName("buttons") val buttons: List<FJRadioButton>,
    @SerializedName("dataField") val dataField: FJDataFieldString?,
) : IFJForm {

    /**
     * The data access name.
     */
    override val dataFieldName: String? get() { return dataField?.name }

}
