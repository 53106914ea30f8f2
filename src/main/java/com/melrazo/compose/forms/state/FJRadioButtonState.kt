/*
 * Holds a radio group's view state: its buttons, the chosen one and any error.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldString
import com.melrazo.compose.forms.json.entity.form.FJRadioButton

data class FJRadioButtonState(
    override val name: String,
    val label: String,
    val readonly: Boolean,
    val required: Boolean,
    override val visible: Boolean,
    val buttons: List<FJRadioButton>,
    val selectedButton: FJRadioButton?,
    override val error: FJViewError?,
    val dataField: FJDataFieldString?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Only a required group with no chosen button still needs a value.
     */
    override val needValue: Boolean get() = required && selectedButton == null
    override val dataFieldName: String? get() = dataField?.name
    override var revert: Boolean = false

    /**
     * Returns the first button whose value equals the data field's defaultValue, or null when
     * there is no data field, no default or no match.
     */
    fun getDefaultButton(): FJRadioButton? {
        val defaultValue = dataField?.defaultValue ?: return null
        return buttons.find { it.value == defaultValue }
    }
}
