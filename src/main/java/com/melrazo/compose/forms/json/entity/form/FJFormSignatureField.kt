/*
 * Gson-mapped signature field of a JSON form, holding display flags, buttons, accepted signature
 * methods and the string data field it binds to, and taking part in the IFJForm tree.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormSignatureField(
    @SerializedName("name")      override val name: String,
    @SerializedName("type")      val type: FJFormType? = FJFormType.SignatureField,
    @SerializedName("label")     val label: String?,
    @SerializedName("readOnly")  val readOnly: Boolean?,
    @SerializedName("required")  val required: Boolean?,
    @SerializedName("hidden")    val hidden: Boolean?,
    @SerializedName("tooltip")   val tooltip: String?,

    @SerializedName("buttons")   val buttons: List<FJFormSignatureFieldButton>,

    @SerializedName("dataField") val dataField: FJDataFieldString?,
    @SerializedName("signatureMethods") val signatureMethods: List<FJFormSignatureFieldMethods>?,
) : IFJForm {
    /**
     * Null when the JSON omits dataField; otherwise the bound field's name.
     */
    override val dataFieldName: String? get() = dataField?.name
}
