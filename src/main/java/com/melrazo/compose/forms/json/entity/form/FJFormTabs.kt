/*
 * Describes a tab group of a JSON form, with its single tabs as children.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormTabs(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.Tabs,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("children")
    val children: List<FJFormSingleTab>
) : IFJForm {
    /**
     * Always null, because the group itself binds to no data.
     */
    override val dataFieldName: String?
        get() = null
}
