/*
 * Holds a signature field's display state: its label, flags, the offered sign buttons and the
 * chosen one, from which needValue is derived.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormSignatureFieldButton

data class FJSignatureFieldState(
    override val name: String,
    val label: String,
    val readonly: Boolean,
    val required: Boolean,
    override val visible: Boolean,
    val availableSigns: List<FJFormSignatureFieldButton>,
    val selectedSign: FJFormSignatureFieldButton?,
    override val error: FJViewError?,
    override val dataFieldName: String?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Declared in the body, so copy, equals and hashCode ignore it.
     */
    override var revert: Boolean = false

    /**
     * A value is needed while the field is required and no sign has been selected.
     */
    override val needValue: Boolean
        get() = required && selectedSign == null

}
