/*
 * Models a number form field read from JSON, combining label, placeholder and edit flags with an
 * optional numeric constraint and the backing data field. As an IFJForm it reports its own name
 * and the backing field's name.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormNumberField (
	@SerializedName("name")
	override val name: String,
	@SerializedName("type")
	val type: FJFormType? = FJFormType.NumberField,
	@SerializedName("label")
	val label: String?,
	@SerializedName("readOnly")
	val readOnly: Boolean?,
	@SerializedName("required")
	val required: Boolean?,
	@SerializedName("placeholder")
	val placeholder: String?,
	@SerializedName("isPrefillExpected")
	val isPrefillExpected: Boolean?,
	@SerializedName("dataConstraint")
	val dataConstraint: IFJFormNumberDataConstraint?,
	@SerializedName("dataField")
	val dataField: FJFormNumberDataField?
): IFJForm {
	/**
	 * Yields null when dataField is absent rather than failing.
	 */
	override val dataFieldName: String?
		get() = dataField?.name
}
