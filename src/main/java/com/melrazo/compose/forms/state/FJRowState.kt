/*
 * Holds the state of a form row whose needValue is fixed at construction and which never maps to a
 * data field.
 */
package com.melrazo.compose.forms.state

data class FJRowState(
    override val name: String,
    override val visible: Boolean,
    override val error: FJViewError?,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet()
) : IFJViewState
{
    override var revert: Boolean = false

    override val dataFieldName: String?
        get() = null
}
