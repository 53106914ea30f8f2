/*
 * Gson-mapped form step with display and collapsed flags and a nested list of IFJForm children,
 * which may include further steps or tabs.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormStep(
    @SerializedName("name")     override val name: String,
    @SerializedName("type")     val type: FJFormType? = FJFormType.Step,
    @SerializedName("label")    val label: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("hidden")   val hidden: Boolean?,
    @SerializedName("collapsed") val collapsed: Boolean?,
    @SerializedName("children") val children: List<IFJForm>?,
) : IFJForm {
    /**
     * Always null, since a step has no dataField of its own.
     */
    override val dataFieldName: String? get() = null
}
