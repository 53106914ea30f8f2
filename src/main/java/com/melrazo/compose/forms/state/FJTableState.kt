/*
 * Holds a table field's view state: the row template, the built rows and the common IFJViewState
 * properties.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormTableFieldMode

data class FJTableState(
    override val name: String,
    override val visible: Boolean,
    val order: String?,
    val mode: FJFormTableFieldMode,
    val controlTemplate: FJFieldGroup?,
    val controls: List<FJFieldGroup>,
    override val error: FJViewError?,
    override val dataFieldName: String?,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Declared in the body, so equals and copy ignore it and a copy starts false.
     */
    override var revert: Boolean = false
}
