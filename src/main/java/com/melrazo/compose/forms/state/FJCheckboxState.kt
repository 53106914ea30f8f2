/*
 * Holds the render state of one checkbox or switch, and tells the form through IFJViewState
 * whether it still needs a value and which data field it binds.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldBoolean
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxPosition

data class FJCheckboxState(
    override val name: String,
    val label: String,
    val readonly: Boolean,
    val required: Boolean,
    override val visible: Boolean,
    val labelPosition: FJFormCheckboxPosition?,
    val isCheckboxType: Boolean,
    val isChecked: Boolean,
    override val error: FJViewError?,
    val dataField: FJDataFieldBoolean?,
    override val sources: Set<String> = emptySet<String>()
) : IFJViewState {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with false.
     */
    override var revert: Boolean = false

    /**
     * Only a required box that is still unchecked needs a value.
     */
    override val needValue: Boolean
        get() = required && !isChecked

    override val dataFieldName: String?
        get() = dataField?.name
}
