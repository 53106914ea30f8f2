/*
 * Renders a generic selector field that either only displays the current value or opens a Material
 * 3 exposed dropdown of choices. The public entry point picks one of two composables by the
 * readonly flag. Both pass the selected item through the converter into an RTTagField, passing
 * null when nothing is selected. The selectable variant keeps only the open or closed flag as
 * local state. The caller owns the selection and must pass the value it gets through onSelectItem
 * back in as selectedItem.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.roundedCornerShape8dp

/**
 * The menu background and its border both use this one shape, so the fill and the outline follow
 * the same rounded corners.
 */
private val fieldBgsShape = roundedCornerShape8dp

/**
 * Shows a read-only field when [readonly] is set, otherwise a selectable dropdown.
 * @see RTDropdownSelectorSelectable
 * @see RTDropdownSelectorReadOnly
 */
@Composable
fun <T> RTDropdownSelector(
    modifier: Modifier = Modifier,
    selectedItem: T?,
    availableItems: List<T>,
    onSelectItem: (T) -> Unit,
    placeholder: String,
    converter: (T) -> String = { it.toString() },
    isError: Boolean = false,
    readonly: Boolean,
) {
    // readonly takes precedence, and in that branch availableItems and onSelectItem are never
    // used.
    when {
        readonly -> RTDropdownSelectorReadOnly(
            modifier = modifier,
            selectedItem = selectedItem,
            placeholder = placeholder,
            converter = converter,
            isError = isError
        )
        else -> RTDropdownSelectorSelectable(
            modifier = modifier,
            selectedItem = selectedItem,
            availableItems = availableItems,
            onSelectItem = onSelectItem,
            placeholder = placeholder,
            converter = converter,
            isError = isError
        )
    }
}

/**
 * Selectable.
 * Selecting an item in the dropdown list will call [onSelectItem]. It's up to caller to update [selectedItem] to give the feedback to user.
 * @see RTDropdownSelectorReadOnly
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> RTDropdownSelectorSelectable(
    modifier: Modifier = Modifier,
    selectedItem: T?,
    availableItems: List<T>,
    onSelectItem: (T) -> Unit,
    placeholder: String,
    converter: (T) -> String = { it.toString() },
    isError: Boolean = false,
) {
    // Starts closed, and remember keeps the flag across recompositions only, so a configuration
    // change closes the menu again.
    var dropdownState by remember { mutableStateOf(false) }
    // onExpandedChange ignores the value it is given and flips the flag, the same as the field's
    // click handler.
    ExposedDropdownMenuBox(
        expanded = dropdownState,
        onExpandedChange = { dropdownState = !dropdownState },
        modifier = modifier,
        // TODO Selected item when reopen dropdown?
    ) {
        // The converter only runs for a non-null selection, so a null selectedItem sends a null
        // value next to the placeholder.
        RTTagField(
            modifier = Modifier.fillMaxWidth(),
            tag = selectedItem?.let(converter),
            placeholder = placeholder,
            isError = isError,
            onClick = { dropdownState = !dropdownState },
        )

        // Tapping outside sets the flag to false rather than toggling it, so a dismiss always
        // closes the menu.
        ExposedDropdownMenu(
            expanded = dropdownState,
            onDismissRequest = { dropdownState = false },
            modifier = Modifier
                .background(RTColors.popupBgs, fieldBgsShape)
                .border(0.5.dp, color = OutlinedTextFieldColors.border, fieldBgsShape),
        ) {
            // Items appear in list order, and an empty list opens an empty menu. A click reports
            // the item first and then closes the menu.
            availableItems.forEach { item ->
                DropdownMenuItem(
                    text = { Text(converter(item)) },
                    onClick = {
                        onSelectItem(item)
                        dropdownState = false
                    },
                    // TODO specify the dropdown menu width
                    modifier = Modifier.background(RTColors.popupBgs),
                    leadingIcon = {
                        if (item == selectedItem) {
                            // The check uses equals on the items, so with the items "One", "Two",
                            // "One" and "One" selected, both "One" rows get a check. A null
                            // selection checks no row.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_check_flat),
                                contentDescription = "Item was checked"
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Read only
 * @see RTDropdownSelectorSelectable
 */
@Composable
fun <T> RTDropdownSelectorReadOnly(
    modifier: Modifier = Modifier,
    selectedItem: T?,
    placeholder: String,
    converter: (T) -> String = { it.toString() },
    isError: Boolean = false,
) {
    // fillMaxWidth is appended to the caller's modifier, and no click handler is passed, so this
    // field never opens anything.
    RTTagField(
        modifier = modifier.fillMaxWidth(),
        tag = selectedItem?.let(converter),
        placeholder = placeholder,
        isError = isError,
    )
}

// region Previews
@Preview(widthDp = 300, heightDp = 800)
@Composable
private fun RTDropdownSelectorPreview() {
    // Both previews read this one state, so a pick in the selectable preview also shows in the
    // read-only one.
    val rtDropdownState: MutableState<String?> = remember { mutableStateOf(null) }
    RTThemePreview("RTDropdownSelector") {
        RTDropdownSelector(
            selectedItem = rtDropdownState.value,
            availableItems = listOf("One", "Two", "Three"),
            onSelectItem = { rtDropdownState.value = it },
            placeholder = "Placeholder",
            readonly = true,
        )
        // This is the only preview that can change the shared state, because only it renders the
        // dropdown that calls onSelectItem.
        RTDropdownSelector(
            selectedItem = rtDropdownState.value,
            availableItems = listOf("One", "Two", "Three"),
            onSelectItem = { rtDropdownState.value = it },
            placeholder = "Placeholder",
            readonly = false,
        )
    }
}
// endregion Previews
