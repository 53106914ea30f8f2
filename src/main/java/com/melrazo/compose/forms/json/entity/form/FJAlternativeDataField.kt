/*
 * Gson model pairing a required data field name with an optional FJDataType.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

data class FJAlternativeDataField(
	@SerializedName("dataField")
	val dataField: String,
	@SerializedName("dataType")
	val dataType: FJDataType?
)
