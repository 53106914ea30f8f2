/*
 * Holds the state of one time input, keeping the chosen time as a nullable Long.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataField

/**
 * FJTimeFieldState
 */
data class FJTimeState(
    override val name: String,
    override val visible: Boolean,
    val label: String? = null,
    val readonly: Boolean,
    val required: Boolean,
    val hideSeconds: Boolean,
    val date: Long?,
    override val error: FJViewError?,
    val dataField: FJDataField?,
    override val sources : Set<String> = emptySet()
) : IFJViewState {

    /**
     * Reports a missing value only when the field is required and no time has been chosen.
     */
    override val needValue: Boolean
        get() = required && date == null

    /**
     * Being a body property, it is ignored by equals, hashCode and copy, and each copy resets it
     * to false.
     */
    override var revert: Boolean = false

    override val dataFieldName: String?
        get() = dataField?.name

}
