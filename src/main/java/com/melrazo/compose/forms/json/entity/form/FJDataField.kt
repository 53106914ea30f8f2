/*
 * Gson model of a named form field whose default value is a Long.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJDataType

/**
 * Kotlin callers that omit dataType get FJDataType.DATE, and defaultValue stays null unless given.
 */
data class FJDataField(
	@SerializedName("name")
	override val name: String,
	@SerializedName("dataType")
	val dataType: FJDataType? = FJDataType.DATE,
	@SerializedName("defaultValue")
	val defaultValue: Long? = null
) : IFJDataField
