/*
 * Holds one timestamp form field's state as an immutable value, and needValue and dataFieldName
 * are worked out from it on each read.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataField

data class FJTimestampState(
    override val name: String,
    override val visible: Boolean = true,
    val readonly: Boolean = false,
    val label: String? = null,
    val required: Boolean = false,
    val isPrefillExpected: Boolean?,
    val date: Long?,
    override val error: FJViewError?,
    val dataField: FJDataField?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Declared in the body, so copy, equals and hashCode ignore it.
     */
    override var revert: Boolean = false

    override val needValue: Boolean
        get() = required && date == null
    override val dataFieldName: String?
        get() = dataField?.let {
            dataField.name
        }
}
