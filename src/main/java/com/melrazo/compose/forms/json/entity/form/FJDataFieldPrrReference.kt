/*
 * A Gson-mapped form data field carrying a reference string, whose data type defaults to
 * PRRREFERENCE in the constructor.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

data class FJDataFieldPrrReference(
    @SerializedName("name") override val name: String?,
    @SerializedName("dataType") val dataType: FJDataType? = FJDataType.PRRREFERENCE,
    @SerializedName("reference") val reference: String?,
) : IFJDataField
