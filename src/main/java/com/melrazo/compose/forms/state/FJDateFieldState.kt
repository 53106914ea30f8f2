/*
 * Holds a date input's state. Its date is a nullable Long, and null means no date is chosen, which
 * drives needValue.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataField
import com.melrazo.compose.forms.json.entity.form.FJFormDateFieldConstraint

data class FJDateFieldState(
    override val name: String,
    override val visible: Boolean,
    val readonly: Boolean,
    val label: String?,
    val required: Boolean,
    val isPrefillExpected: Boolean?,
    val dataConstraint: FJFormDateFieldConstraint?,
    val date: Long?,
    override val error: FJViewError?,
    val dataField: FJDataField?,
    override val sources: Set<String> = emptySet<String>()
) : IFJViewState {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with false.
     */
    override var revert: Boolean = false

    /**
     * A required field needs a value only while date is null.
     */
    override val needValue: Boolean
        get() = required && date == null

    override val dataFieldName: String?
        get() = dataField?.name
}
