/*
 * Holds the state of a single-choice form field: the permitted keys, their constraint map and the
 * current selection.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataFieldString

data class FJEnumFieldState(
    override val name: String,
    val label: String,
    val readonly: Boolean,
    val required: Boolean,
    override val visible: Boolean,
    val dataConstraint: Map<String, String>,
    val availableKeys: List<String>,
    val selectedKey: String?,
    override val error: FJViewError?,
    val dataField: FJDataFieldString?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Body-declared, so revert is ignored by equals and copy, and resets to false.
     */
    override var revert: Boolean = false

    /**
     * Only a null selection counts as missing for a required field.
     */
    override val needValue: Boolean
        get() = required && selectedKey == null

    override val dataFieldName: String?
        get() = dataField?.name
}
