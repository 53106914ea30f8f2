/*
 * A generic multi-select dropdown. The selected items appear as tags in an anchor field, and
 * tapping that field toggles a menu that lists every available item, with a check icon beside each
 * selected one. The component holds only the open/closed flag. Selection is owned by the caller,
 * who receives select and deselect callbacks and must pass back an updated set before the tags and
 * checks change. The preview shows this round trip with a remembered set.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.roundedCornerShape8dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> RTDropdownMultiSelector(
    modifier: Modifier = Modifier,
    selectedItems: Set<T>,
    availableItems: Collection<T>,
    placeholder: String,
    converter: (T) -> String = { it.toString() },
    onSelectItem: (T) -> Unit,
    onDeselectItem: (T) -> Unit
) {
    // Kept across recompositions; starts closed, flips on each anchor tap and is cleared when the
    // menu is dismissed.
    val expanded = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = modifier
    ) {
        // Tags follow the iteration order of selectedItems, and items the converter maps to the
        // same text show as repeated tags.
        RTTagsField(
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth(),
            tags = selectedItems.map { converter(it) },
            placeholder = placeholder,
            onClick = null
        )

        // Background and border share one shape, so the outline follows the rounded corners.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(
                    color = RTColors.popupBgs,
                    shape = fieldBgsShape
                )
                .border(
                    width = 0.5.dp,
                    color = OutlinedTextFieldColors.border,
                    shape = fieldBgsShape
                )
        ) {
            for (item in availableItems) {
                // Read once per item per composition, so the check icon shows the set as it was
                // when this composition ran.
                val selected = selectedItems.contains(item)
                // A click does not close the menu, so several items can be toggled in one opening.
                DropdownMenuItem(
                    text = { Text(converter(item)) },
                    onClick = {
                        if (selectedItems.contains(item)) {
                            // Membership picks the callback: with {"Two"} selected, clicking "Two"
                            // calls onDeselectItem and clicking "One" calls onSelectItem.
                            onDeselectItem(item)
                        } else {
                            onSelectItem(item)
                        }
                    },
                    modifier = Modifier.padding(4.dp),
                    leadingIcon = {
                        if (selected) {
                            // Unselected items emit nothing in this slot, so no icon is shown for
                            // them.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_check_flat),
                                contentDescription = "Item was checked"
                            )
                        }
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RTDropdownMultiSelectorPreview() {
    // The += and -= below replace the set with a new one, and the state change recomposes the
    // selector with the new selection.
    val selectedStringItems = remember {
        mutableStateOf(setOf<String>())
    }
    val stringItems = listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight")

    RTThemePreview("RTDropdownMultiSelector") {
        RTDropdownMultiSelector(
            modifier = Modifier,
            selectedItems = selectedStringItems.value,
            availableItems = stringItems,
            placeholder = "Multi Selection",
            onSelectItem = { selectedStringItems.value += it },
            onDeselectItem = { selectedStringItems.value -= it }
        )
    }
}

private val fieldBgsShape = roundedCornerShape8dp
