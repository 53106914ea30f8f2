/*
 * Renders a form field for choosing several keys. A titled wrapper shows the label, starred when
 * the field is required, and any error message, and it wraps a dropdown multi-selector. The field
 * keeps no state of its own: each add or remove copies the state with a changed selectedKeys and
 * passes it to onStateChange. The caller must store that copy and pass it back before the change
 * shows.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTDropdownMultiSelector
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.state.FJMultipleSelectFieldState
import com.melrazo.compose.forms.state.asViewError

@Preview
@Composable
private fun FormMultipleSelectFieldPreview() {
    val keys = remember { listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight") }
    val constraint = remember {
        keys.associateWith {
            "Description $it"
        }
    }

    val stateHandle = remember {
        mutableStateOf(
            FJMultipleSelectFieldState(
                "Name", "Label", false, false,
                true, constraint, keys, null, emptySet(),
                null, null
            )
        )
    }
    val linkListener = remember { LinkInteractionListener {} }

    // Both instances read and write the same state handle, so a selection made in either one
    // updates both.
    RTThemePreview("FormMultipleSelectField") {
        FormMultipleSelectFieldField(
            Modifier.fillMaxWidth(),
            stateHandle.value,
            { stateHandle.value = it },
            linkListener
        )
        // This one shows a copy with an error set, so only it renders the error description and
        // error styling.
        FormMultipleSelectFieldField(
            Modifier.fillMaxWidth(),
            stateHandle.value.copy(error = "Some error".asViewError()),
            { stateHandle.value = it },
            linkListener
        )
    }
}

@Composable
fun FormMultipleSelectFieldField(
    modifier: Modifier = Modifier,
    state: FJMultipleSelectFieldState,
    onStateChange: (FJMultipleSelectFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    RTTitleAndDescription(
        modifier,
        title = if (state.required) {
            state.label.textWithStar(linkInteractionListener)
        } else {
            state.label.toAnnotatedString(linkInteractionListener)
        },
        description = state.error?.displayMessage()
            ?.toAnnotatedString(linkInteractionListener),
        isError = state.error != null
    ) {
        val every = state.selectedKeys
        // When a dictionary is present, its keys replace availableKeys as the options offered.
        val available = state.dictionary?.keys
            ?: state.availableKeys
        // Display text: dictionary value, then constraint description, then the key itself
        val resolveText = remember(state) {
            { key: String? ->
                key?.let {
                    // Lookup example: "Two" with no dictionary entry but constraint "Description
                    // Two" shows "Description Two". A key missing from both shows as itself, and a
                    // null key shows as an empty string.
                    state.dictionary?.map?.get(it)
                        ?.value
                        ?: state.dataConstraint[it]
                        ?: it
                } ?: ""
            }
        }
        // Keyed on state so the lambda copies the current selection. A stale capture would build
        // on an old selectedKeys and lose earlier changes.
        val onAdd = remember(onStateChange, state) {
            { key: String ->
                onStateChange(state.copy(selectedKeys = state.selectedKeys + key))
            }
        }
        val onRemove = remember(onStateChange, state) {
            { key: String ->
                onStateChange(state.copy(selectedKeys = state.selectedKeys - key))
            }
        }
        RTDropdownMultiSelector(
            modifier = modifier,
            selectedItems = every,
            availableItems = available,
            placeholder = "",
            converter = resolveText,
            onSelectItem = onAdd,
            onDeselectItem = onRemove
        )
    }
}
