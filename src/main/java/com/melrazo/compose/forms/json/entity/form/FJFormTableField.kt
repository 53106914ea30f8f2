/*
 * Describes a table field of a JSON form, read by Gson through the SerializedName keys. It holds
 * nested child elements and binds to a list data field.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormTableField(
    @SerializedName("name")
    override val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.TableField,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("dataField")
    val dataField: FJDataFieldList?,
    @SerializedName("mode")
    val mode: FJFormTableFieldMode?,
    @SerializedName("children")
    val children: List<IFJForm>?,
    @SerializedName("loadTableData")
    val loadTableData: Boolean?
) : IFJForm {
    /**
     * This is null when dataField is absent, so the table then names no data field to bind.
     */
    override val dataFieldName: String?
        get() = this.dataField?.name
}
