/*
 * Holds the view state of one form step, which is never bound to a data field.
 */
package com.melrazo.compose.forms.state

data class FJStepState(
    override val name: String,
    val label: String,
    override val visible: Boolean,
    val collapsed: Boolean,
    override val error: FJViewError?,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet()
): IFJViewState {
    /**
     * revert is declared outside the constructor, so the data class's equals, hashCode and copy
     * ignore it.
     */
    override var revert: Boolean = false
    override val dataFieldName: String?
        get() = null
}
