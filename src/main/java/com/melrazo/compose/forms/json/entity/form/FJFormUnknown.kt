/*
 * Models a form element with every property optional and keeps its raw JSON text in originJson.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormUnknown(
    @SerializedName("name") val originName: String? = null,
    @SerializedName("type") val type: FJFormType? = null,
    val originJson: String? = null
) : IFJForm {

    /**
     * Falls back to a fixed placeholder when the JSON gave no name.
     */
    override val name: String
        get() = originName ?: "Name is Null"

    override val dataFieldName: String? get() {
       return null
    }
}
