package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a "reference field" form in the definition file.
 *
 * @param name The form name.
 * @param type The form type.
 * @param label The form label.
 * @param readOnly The value is used to defined if the field is accessible.
 * @param required The value is used to defined if the field must be filled.
 * @param hidden If true, the form is not displayed on the interface.
 * @param displayField The displayed field.
 * @param fetchFields The loaded fields.
 * @param dataField The data infos.
 * @param dataConstraint The data constraint.
 * @param mdmFull The MDM full values.
 * @param enableAlternative The enabled alternative data field if any.
 *
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
data class FJFormReferenceField (
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.ReferenceField,

    @SerializedName("label") val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean? = null,
    @SerializedName("required") val required: Boolean? = null,
    @SerializedName("hidden") val hidden: Boolean?,

    @SerializedName("displayField") val displayField: String? = null,
    @SerializedName("fetchFields") val fetchFields: String? = null,

    @SerializedName("dataField") val dataField: FJDataFieldReference,
    @SerializedName("dataConstraint") val dataConstraint: FJFormReferenceFieldConstraint?,
    @SerializedName("mdmFull") val mdmFull: Boolean?,
    @SerializedName("enableAlternative") val enableAlternative: FJAlternativeDataField?,
) : IFJForm {

    /**
     * The data access name.
     */
    override val dataFieldName: String? get() { return dataField.name }

}
