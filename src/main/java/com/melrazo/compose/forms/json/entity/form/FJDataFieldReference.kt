/*
 * A Gson-mapped form data field with a required name, an optional reference and setOrder, and a
 * data type defaulting to REFERENCE.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

data class FJDataFieldReference(
    @SerializedName("name") override val name: String,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("dataType") val dataType: FJDataType? = FJDataType.REFERENCE,
    @SerializedName("setOrder") val setOrder: String? = null,
) : IFJDataField
