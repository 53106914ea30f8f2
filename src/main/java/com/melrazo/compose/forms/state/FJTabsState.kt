/*
 * Holds a tabs container's view state: its tab states and the selected one.
 */
package com.melrazo.compose.forms.state

data class FJTabsState(
    override val name: String,
    override val visible: Boolean = true,
    val availableTabs: List<FJSingleTabState>,
    val selectedTabName: FJSingleTabState?,
    override val error: FJViewError?,
    override val needValue: Boolean,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    /**
     * Tabs bind no data field, so this is always null.
     */
    override val dataFieldName: String?
        get() = null
    override var revert: Boolean = false
}
