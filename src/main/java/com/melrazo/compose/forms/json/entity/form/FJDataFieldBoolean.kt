/*
 * Gson model of a named form field whose default value is a Boolean.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

/**
 * Kotlin callers that omit dataType get FJDataType.BOOLEAN, and defaultValue stays null unless
 * given.
 */
data class FJDataFieldBoolean(
	@SerializedName("name")
	override val name: String,
	@SerializedName("dataType")
	val dataType: FJDataType? = FJDataType.BOOLEAN,
	@SerializedName("defaultValue")
	val defaultValue: Boolean? = null
) : IFJDataField
