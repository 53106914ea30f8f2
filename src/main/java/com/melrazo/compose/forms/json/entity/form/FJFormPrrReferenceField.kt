/*
 * Models a JSON-defined PrrReference field with placeholder, visibility and edit flags, a
 * displayField name and its FJDataFieldPrrReference data.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormPrrReferenceField (
	@SerializedName("name")
	override val name: String,
	@SerializedName("placeholder")
	val placeholder: String?,
	@SerializedName("type")
	val type: FJFormType? = FJFormType.PrrReferenceField,
	@SerializedName("label")
	val label: String?,
	@SerializedName("readOnly")
	val readOnly: Boolean?,
	@SerializedName("required")
	val required: Boolean?,
	@SerializedName("hidden")
	val hidden: Boolean?,
	@SerializedName("displayField")
	val displayField: String?,
	@SerializedName("dataField")
	val dataField: FJDataFieldPrrReference?
): IFJForm {
	/**
	 * Forwards the data field's name, or null without one, like the number field.
	 */
	override val dataFieldName: String?
		get() = dataField?.name
}
