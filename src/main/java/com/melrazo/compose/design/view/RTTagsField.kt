/*
 * Renders tag-selection fields for the RT design system, either as a clickable expandable field or
 * as a plain bordered text box. RTTagField wraps its single nullable tag into a list of zero or
 * one element. It then picks the clickable or read-only variant depending on whether a click
 * callback exists. Both variants show the placeholder in placeholder style when the list is empty,
 * and otherwise join the tags with a comma and space in value style. A preview composable shows
 * the variants stacked in a column.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.melrazo.compose.design.theme.RTSpacing
import com.melrazo.compose.design.theme.RTThemePreview

/**
 * A single-tag selector field.
 *
 * @param modifier Modifier for the root View.
 * @param tag Display name. *null* shows placeholder.
 * @param placeholder Text shown when [tag] is null.
 * @param isError Show as error state.
 * @param onClick Callback when tapped. When provided, displays as a clickable selector.
 *                Pass *null* for a read-only display.
 */
@Composable
fun RTTagField(
    modifier: Modifier,
    tag: String?,
    placeholder: String,
    isError: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // A null tag becomes an empty list, which routes to the placeholder branch downstream; "ID"
    // becomes ["ID"].
    val tags = if (tag != null) listOf(tag) else emptyList()
    // The variant is chosen only by whether onClick is null; isError is passed through to both
    // unchanged.
    if (onClick != null) {
        RTTagsField(modifier, tags, placeholder, isError, onClick)
    } else {
        RTTagsFieldReadonly(modifier, tags, placeholder, isError)
    }
}

/**
 * A tag selector field with the RT design system.
 *
 * @param modifier Modifier for the root View.
 * @param tags Currently selected tags.
 * @param placeholder Text shown when [tags] is empty.
 * @param isError Show as error state.
 * @param onClick Callback when tapped.
 */
@Composable
fun RTTagsField(
    modifier: Modifier,
    tags: List<String>,
    placeholder: String,
    isError: Boolean = false,
    onClick: (() -> Unit)?
) {
    // The content lambda receives a modifier from RTFieldExpandable and applies it to whichever
    // Text is shown.
    RTFieldExpandable(modifier, isError, onClick) { contentModifier ->
        if (tags.isEmpty()) {
            Text(placeholder, modifier = contentModifier, style = textFieldPlaceholderStyle)
        } else {
            // Tags are joined in list order with no sorting or de-duplication, so ["ID",
            // "Passport", "Driver License"] renders as "ID, Passport, Driver License".
            Text(
                tags.joinToString(", "),
                modifier = contentModifier,
                style = textFieldValueStyle
            )
        }
    }
}

/**
 * Read-only tag display field without
 * internal interaction handling (click/indication/cursor).
 */
@Composable
fun RTTagsFieldReadonly(
    modifier: Modifier,
    tags: List<String>,
    placeholder: String,
    isError: Boolean = false
) {
    // The border color is chosen once from isError and reused by both branches below.
    val borderColor = if (isError) OutlinedTextFieldColors.borderError else OutlinedTextFieldColors.border
    if (tags.isEmpty()) {
        // The field shape and border come from rtFieldRect applied directly to the Text, with no
        // wrapping container and no click handling.
        Text(
            placeholder,
            modifier = modifier.rtFieldRect(borderColor = borderColor),
            style = textFieldPlaceholderStyle
        )
    } else {
        Text(
            tags.joinToString(", "),
            modifier = modifier.rtFieldRect(borderColor = borderColor),
            style = textFieldValueStyle
        )
    }
}

@RTLightDarkPreview
@Composable
private fun RTTagsFieldPreview() {
    RTThemePreview("RTTagsField") {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(RTSpacing.S8),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // The callbacks below never change selected, so this field always stays null and shows
            // the placeholder.
            var selected by remember { mutableStateOf<String?>(null) }
            RTTagField(
                tag = selected,
                placeholder = "Select",
                modifier = Modifier.fillMaxWidth(),
                onClick = {}
            )
            RTTagsField(tags = listOf("ID"), placeholder = "Select", modifier = Modifier.fillMaxWidth(), onClick = {})
            RTTagsField(
                tags = listOf("ID", "Passport", "Driver License"),
                placeholder = "Select",
                modifier = Modifier.fillMaxWidth(),
                onClick = {}
            )
            RTTagsField(tags = emptyList(), placeholder = "Select", modifier = Modifier.fillMaxWidth(), onClick = {})
            RTTagsFieldReadonly(tags = emptyList(), placeholder = "Read only", modifier = Modifier.fillMaxWidth())
            RTTagsFieldReadonly(
                tags = listOf("ID"),
                placeholder = "Read only",
                modifier = Modifier.fillMaxWidth()
            )
            // Combines the error flag with an empty list, so the placeholder text is shown in the
            // error state.
            RTTagsField(tags = emptyList(), placeholder = "Error", isError = true, modifier = Modifier.fillMaxWidth(), onClick = {})
        }
    }
}
