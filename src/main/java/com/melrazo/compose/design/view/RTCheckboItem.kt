/*
 * Draws a toggle row: RTCheckboxItem lays a text label and a toggle glyph side by side, and
 * RTCheckboxGlyph picks whether that glyph is RTCheckbox or RTSwitch. Neither function holds
 * state. Each reports the new value through onCheckedChange, so the caller owns checked and must
 * pass the updated value back in. Two private previews show every flag combination, and each
 * preview drives all of its items from one remembered state.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview

@Deprecated("Not need")
@Composable
private fun RTCheckboxItemPreview() {
    val state = remember { mutableStateOf(false) }
    val string = remember { "Some text here".toAnnotatedString() {} }
    RTThemePreview("RTDropdownMultiSelector") {
        // These eight calls cover every mix of isLabelOnLeft, isCheckboxStyle and enabled, in that
        // argument order. All of them share one state, so toggling any enabled item flips them
        // all.
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, false, false, true) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, true, false, true) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, false, true, true) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, true, true, true) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, false, false, false) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, true, false, false) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, false, true, false) { state.value = it }
        RTCheckboxItem(modifier = Modifier.fillMaxWidth(), label = string, state.value, true, true, false) { state.value = it }
    }
}

/**
 * The caller must supply checked and update it from onCheckedChange, or the row will not change.
 */
@Composable
fun RTCheckboxItem(
    modifier: Modifier = Modifier,
    label: AnnotatedString,
    checked: Boolean,
    isLabelOnLeft: Boolean,
    isCheckboxStyle: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Dp.Unspecified turns off the minimum touch-target size, so the glyph takes only its own size
    // and the row stays compact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // When enabled, a tap anywhere on the row sends the inverted value: checked=false calls
        // onCheckedChange(true). When disabled, the row gets no click handler and the glyph is
        // told enabled=false.
        Row(
            modifier = if (enabled) modifier
                .clickable(onClick = { onCheckedChange(!checked) })
            else
                modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This branch and the one below are exclusive, so the glyph is drawn exactly once,
            // either before or after the label.
            if (!isLabelOnLeft) {
                RTCheckboxGlyph(
                    Modifier
                        .alignBy(FirstBaseline)
                        .padding(0.dp), checked, isCheckboxStyle, enabled, onCheckedChange
                )
            }
            // Weight 1 gives the label all width left after the glyph and the 12dp gap, which
            // pushes the glyph to the row's edge when the row has a bounded width.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = textFieldValueStyle,
            )
            if (isLabelOnLeft) {
                RTCheckboxGlyph(
                    Modifier
                        .alignBy(FirstBaseline)
                        .padding(0.dp), checked, isCheckboxStyle, enabled, onCheckedChange
                )
            }
        }
    }
}

@Composable
private fun RTCheckboxPreview() {
    val state = remember { mutableStateOf(true) }
    RTThemePreview("Checkboxed") {
        // These four calls cover the mix of isCheckboxStyle and enabled, all sharing one state.
        RTCheckboxGlyph(Modifier, state.value, true, false) { state.value = it }
        RTCheckboxGlyph(Modifier, state.value, true, true) { state.value = it }
        RTCheckboxGlyph(Modifier, state.value, false, false) { state.value = it }
        RTCheckboxGlyph(Modifier, state.value, false, true) { state.value = it }
    }
}

@Composable
fun RTCheckboxGlyph(
    modifier: Modifier = Modifier,
    checked: Boolean,
    isCheckboxStyle: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // When isCheckboxStyle is true this draws RTCheckbox, and otherwise RTSwitch. Both receive the
    // same modifier, checked, enabled and callback unchanged.
    if (isCheckboxStyle) RTCheckbox(
        modifier = modifier, checked,
        enabled = enabled, onCheckedChange = onCheckedChange
    )
    else RTSwitch(
        modifier = modifier, checked,
        enabled = enabled, onCheckedChange = onCheckedChange
    )
}
