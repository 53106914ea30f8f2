/*
 * A Gson-mapped form data field holding a string default value, with its data type defaulting to
 * STRING in the constructor.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

data class FJDataFieldString(
    @SerializedName("name") override val name: String?,
    @SerializedName("dataType") val dataType: FJDataType? = FJDataType.STRING,
    @SerializedName("defaultValue") val defaultValue: String?,
) : IFJDataField
