/*
 * Holds the state of a form entry whose type is not recognised, keeping its original form text. It
 * is always visible and never needs a value.
 */
package com.melrazo.compose.forms.state

data class FJFormUnknownState(
    override val name: String,
    val originalForm: String?,
    override val error: FJViewError?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    override var revert: Boolean = false
    override val dataFieldName: String?
        get() = null
    override val needValue: Boolean
        get() = false
    override val visible: Boolean
        get() = true
}
