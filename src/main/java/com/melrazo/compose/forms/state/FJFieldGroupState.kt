/*
 * A container state: needValue is supplied by the caller instead of derived.
 */
package com.melrazo.compose.forms.state

data class FJFieldGroupState(
    override val name: String,
    override val visible: Boolean,
    override val error: FJViewError?,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    override var revert: Boolean = false

    /**
     * A group binds to no data field.
     */
    override val dataFieldName: String?
        get() = null
}
