/*
 * A Gson-mapped form node that groups child form nodes under a label and may be hidden.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFieldGroup(
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.FieldGroup,
    @SerializedName("label") val label: String?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("children") val children: List<IFJForm>?,
) : IFJForm {
    /**
     * A group binds to no data field, so this is always null.
     */
    override val dataFieldName: String?
        get() = null
}
