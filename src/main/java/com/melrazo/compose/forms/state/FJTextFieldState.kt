/*
 * Holds the display and validation state of one text input, built from a parsed form field. Only
 * the revert flag can change after construction.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldString

data class FJTextFieldState(
    override val name: String,
    val text: String?,
    override val visible: Boolean = true,
    val readonly: Boolean = false,
    val label: String? = null,
    val placeholder: String? = null,
    val required: Boolean = false,
    val mask: String? = null,
    val inputMask: String? = null,
    val length: Int? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val errorMessage: String?,
    override val error: FJViewError?,
    val dataField: FJDataFieldString?,
    override val sources : Set<String> = emptySet()
) : IFJViewState {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts again
     * with false.
     */
    override var revert: Boolean = false

    /**
     * True only when the field is required and text is null or empty. For example, required with
     * text "" gives true.
     */
    override val needValue: Boolean
        get() = required && text.isNullOrEmpty()

    override val dataFieldName: String?
        get() = dataField?.name

}
