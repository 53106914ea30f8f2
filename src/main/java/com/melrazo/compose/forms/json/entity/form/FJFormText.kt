/*
 * Describes a static HTML text block of a JSON form, along with the links it carries.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.HtmlLinksBff

data class FJFormText(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.Text,
    @SerializedName("html")
    val html: String?,
    @SerializedName("hidden")
    val hidden: Boolean? = null,
    @SerializedName("html_links_bff")
    val htmlLinksBff: List<HtmlLinksBff>?,
) : IFJForm {
    /**
     * Always null, because a text block holds no input to bind.
     */
    override val dataFieldName: String?
        get() = null
}
