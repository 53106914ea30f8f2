/*
 * Gson-mapped layout column grouping child forms, with an optional span.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormCol(
    /**
     * Identifies the field
     */
    @SerializedName("name")
    override val name: String,

    /**
     * Needed to define the kind of a form
     */
    @SerializedName("type")
    val type: FJFormType? = FJFormType.Col,

    @SerializedName("hidden")
    val hidden: Boolean?,

    @SerializedName("span")
    val span: Int?,

    @SerializedName("children")
    val children: List<IFJForm>?,
) : IFJForm {
    /**
     * Always null, so a column matches by name only when it has no children.
     */
    override val dataFieldName: String?
        get() = null
}
