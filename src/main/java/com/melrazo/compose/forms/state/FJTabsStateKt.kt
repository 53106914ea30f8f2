/*
 * Builds a tabs container's initial state from the parsed tabs.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormTabs

fun FJFormTabs.createFormState(): FJTabsState {
    val availableTabs = this.children.map { tab -> tab.createFormState() }
    // The first tab starts selected, or none without children.
    return FJTabsState(
        name = this.name,
        visible = hidden != true,
        selectedTabName = availableTabs.firstOrNull(),
        error = null,
        needValue = false,
        availableTabs = availableTabs
    )
}
