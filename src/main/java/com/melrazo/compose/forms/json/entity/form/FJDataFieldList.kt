/*
 * Gson model of a list form field with string default values and an optional child field
 * reference.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

/**
 * Unlike the other IFJDataField types shown, name is nullable here; Kotlin callers that omit
 * dataType get FJDataType.LIST.
 */
data class FJDataFieldList(
	@SerializedName("name")
	override val name: String?,
	@SerializedName("dataType")
	val dataType: FJDataType? = FJDataType.LIST,
	@SerializedName("defaultValue")
	val defaultValue: List<String>? = null,
	@SerializedName("childDataField")
	val childDataField: FJDataFieldReference? = null
) : IFJDataField
