/*
 * Holds a single tab's state: a label and a fixed needValue, with no bound data field because
 * dataFieldName always returns null.
 */
package com.melrazo.compose.forms.state

data class FJSingleTabState(
    override val visible: Boolean = true,
    val label: String,
    override val name: String,
    override val error: FJViewError?,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    override var revert: Boolean = false
    override val dataFieldName: String?
        get() = null

}
