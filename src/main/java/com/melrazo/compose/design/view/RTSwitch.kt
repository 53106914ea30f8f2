/*
 * Wraps Material3 Switch with brand colors for the checked state. A preview drives four switches
 * from one shared state.
 */
package com.melrazo.compose.design.view

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview

@RTPreview
@Composable
private fun RTSwitchPreview() {
    // A single remembered state feeds every switch, so toggling one flips all four.
    val checkedState = remember { mutableStateOf(true) }

    RTThemePreview("Checkboxes") {
        RTSwitch(checked = checkedState.value, enabled = true) { checkedState.value = it }
        // Negating the shared value shows the opposite state alongside.
        RTSwitch(checked = !checkedState.value, enabled = true) { checkedState.value = !it }

        // Disabled switches ignore input, so only the enabled ones can change the state.
        RTSwitch(checked = checkedState.value, enabled = false) { checkedState.value = it }
        RTSwitch(checked = !checkedState.value, enabled = false) { checkedState.value = it }
    }
}

@Composable
fun RTSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Only the checked thumb and track colors are overridden; all other colors, including the
    // disabled ones, come from the Material defaults.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors().copy(
            checkedThumbColor = RTColors.Accent.brand,
            checkedTrackColor = RTColors.Accent.brandHalf
        )
    )
}
