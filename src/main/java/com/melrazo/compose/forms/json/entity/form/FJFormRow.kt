package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a "row" form in the definition file.
 *
 * @param name The form name.
 * @param type The form type.
 * @param hidden If true, the form is not displayed on the interface.
 * @param children The child form definitions.
 *
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
data class FJFormRow (
    @SerializedName("name") override val name: String,
    @SerializedName("type") val type: FJFormType? = FJFormType.Row,

    @SerializedName("hidden") val hidden: Boolean?,

    @SerializedName("children") val children: List<IFJForm>?,
) : IFJForm {

    /**
     * Always null, the form is only a container.
     */
    override val dataFieldName: String? get() { return null }
}
