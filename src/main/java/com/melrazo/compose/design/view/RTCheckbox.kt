/*
 * Wraps the Material 3 Checkbox with the brand accent fill and a white checkmark, and previews its
 * checked and enabled combinations from one shared boolean.
 */
package com.melrazo.compose.design.view

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview

@RTComponentPreview
@Composable
private fun RTCheckboxPreview() {

    // One state backs all four preview boxes, and the second and fourth show its negation, so both
    // checked and unchecked appear in enabled and disabled form.
    val checked = remember {
        mutableStateOf(true)
    }

    RTThemePreview(title = "Checkboxes") {
        RTCheckbox(checked = checked.value, onCheckedChange = { checked.value = it }, enabled = true)
        RTCheckbox(checked = !checked.value, onCheckedChange = { checked.value = !it }, enabled = true)
        RTCheckbox(checked = checked.value, onCheckedChange = { checked.value = it }, enabled = false)
        RTCheckbox(checked = !checked.value, onCheckedChange = { checked.value = it }, enabled = false)
    }
}

/**
 * The caller owns checked and must store the new value from onCheckedChange, or the box will not
 * toggle. Only the checked and checkmark colors are overridden.
 */
@Composable
fun RTCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = RTColors.Accent.brand,
            checkmarkColor = Color.White,
        )
    )
}
