/*
 * A searchable field: what the user types is the search term, reported through onTermChange, and
 * a drop-down under the field offers the matching items as clues. Picking one selects it and shows
 * it in the field. A given notFoundItem is listed last; picking it calls onNotFound instead of
 * selecting. A read-only field shows the selected item and opens nothing.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.melrazo.compose.design.theme.RTColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> RTOutlinedTextFieldWithClue(
    modifier: Modifier,
    selectedItem: T?,
    converter: (T) -> String,
    onSelectItem: (T) -> Unit,
    placeholder: String,
    readonly: Boolean,
    isError: Boolean,
    onTermChange: (String) -> Unit,
    items: List<T>,
    notFoundItem: T?,
    onNotFound: (() -> Unit)?,
) {
    // The field starts from the selected item's text and is reset whenever the selection changes.
    var term by remember(selectedItem) { mutableStateOf(selectedItem?.let(converter).orEmpty()) }
    var expanded by remember { mutableStateOf(false) }
    val menuShown = expanded && !readonly
    ExposedDropdownMenuBox(
        expanded = menuShown,
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        RTOutlinedTextField(
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable, enabled = !readonly)
                .fillMaxWidth(),
            text = term,
            onTextChange = { newTerm ->
                if (!readonly) {
                    term = newTerm
                    expanded = true
                    onTermChange(newTerm)
                }
            },
            placeholder = placeholder,
            isError = isError,
            singleLine = true,
        )
        ExposedDropdownMenu(
            expanded = menuShown,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(RTColors.popupBgs),
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(converter(item), style = textFieldValueStyle) },
                    onClick = {
                        expanded = false
                        term = converter(item)
                        onSelectItem(item)
                    },
                )
            }
            if (notFoundItem != null && onNotFound != null) {
                DropdownMenuItem(
                    text = { Text(converter(notFoundItem), style = textFieldPlaceholderStyle) },
                    onClick = {
                        expanded = false
                        onNotFound()
                    },
                )
            }
        }
    }
}
