/*
 * Describes the data behind a number field: its name, declared data type and an optional default
 * value kept as a string.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

data class FJFormNumberDataField (
	@SerializedName("name")
	val name: String?,
	@SerializedName("dataType")
	val dataType: FJDataType?,
	@SerializedName("defaultValue")
	val defaultValue: String? = null
)
