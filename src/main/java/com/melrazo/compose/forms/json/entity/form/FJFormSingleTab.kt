/*
 * Gson-mapped tab holding a nested list of IFJForm elements under one label.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormSingleTab(
    @SerializedName("name")     override val name: String,
    @SerializedName("type")     val type: FJFormType = FJFormType.Tab,
    @SerializedName("label")    val label: String?,

    @SerializedName("children") val children: List<IFJForm>?,
) : IFJForm {
    /**
     * Always null, since a tab carries no dataField of its own.
     */
    override val dataFieldName: String? get() = null
}
