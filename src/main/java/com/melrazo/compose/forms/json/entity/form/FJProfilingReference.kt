/*
 * Gson-mapped form node for a profiling reference field, whose bound data-field name is taken from
 * its nested dataField.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJProfilingReference(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.ProfilingReference,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("hidden")
    val hidden: Boolean? = null,
    @SerializedName("dataField")
    val dataField: FJDataFieldReference?,
) : IFJForm {
    /**
     * Null when dataField is absent; otherwise it is the dataField's name.
     */
    override val dataFieldName: String? get() = dataField?.name
}
