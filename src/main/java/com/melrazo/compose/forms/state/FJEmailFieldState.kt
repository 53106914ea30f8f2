/*
 * Holds the state of one email input in a form and implements IFJViewState. Only the needValue and
 * dataFieldName properties are computed; they derive from text, required and dataField.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldString

data class FJEmailFieldState(
    override val name: String,
    val text: String?,
    override val visible: Boolean = true,
    val readonly: Boolean = false,
    val label: String? = null,
    val placeholder: String? = null,
    val required: Boolean = false,
    val mask: String? = null,
    val errorMessage: String?,
    override val error: FJViewError?,
    val dataField: FJDataFieldString?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Declared in the body, so revert is left out of equals, hashCode and copy, and every copy
     * starts at false.
     */
    override var revert: Boolean = false

    /**
     * Null or empty text counts as missing, but only when required; optional fields never need a
     * value.
     */
    override val needValue: Boolean
        get() = required && text.isNullOrEmpty()

    override val dataFieldName: String?
        get() = dataField?.name
}
