/*
 * Holds the state of a layout column. The column has no input of its own, so needValue and
 * dataFieldName are passed in rather than computed.
 */
package com.melrazo.compose.forms.state

data class FJColState(
    override val name: String,
    override val visible: Boolean,
    override val error: FJViewError?,
    override val dataFieldName: String? = null,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet<String>()
) : IFJViewState {

    /**
     * Declared in the body, so equality and copy ignore it.
     */
    override var revert: Boolean = false

}
