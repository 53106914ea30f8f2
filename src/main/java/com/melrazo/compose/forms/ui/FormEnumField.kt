/*
 * Shows a single-choice form field as a dropdown whose options and current choice come entirely
 * from an immutable FJEnumFieldState. The composable holds no selection of its own. Picking an
 * option copies the state with the new selectedKey and passes the copy to onStateChange, so the
 * caller must store it before the UI changes. The label, the error text and each option's display
 * text all come from the state, with dataConstraint mapping keys to labels.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTDropdownSelector
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.state.FJEnumFieldState
import com.melrazo.compose.forms.state.asViewError

@Composable
fun FormEnumField(
    modifier: Modifier = Modifier,
    state: FJEnumFieldState,
    onStateChange: (FJEnumFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Required fields get a starred label, and both branches take the listener so links in the
    // text stay clickable.
    val labelText = state.label.let {
        if (state.required) it.textWithStar(linkInteractionListener)
        else it.toAnnotatedString(linkInteractionListener)
    }

    val error = state.error?.message?.toAnnotatedString(linkInteractionListener)
    // The error flag follows the error object rather than its message, so an error with a null
    // message still marks the field while showing no description.
    val hasError = state.error != null

    RTTitleAndDescription(
        modifier = modifier,
        title = labelText,
        description = error,
        isError = hasError,
    ) {
        val selectedKey = state.selectedKey
        val availableKeys = state.availableKeys
        // Keying on state rebuilds the lambda whenever the state changes, so each selection copies
        // the current state and keeps the field's other values.
        val onKeySelected = remember(onStateChange, state) {
            { key: String? ->
                onStateChange(state.copy(selectedKey = key))
            }
        }
        // Shows the mapped label for a key, falling back to the key itself
        val getLabel = remember(state) {
            { key: String? ->
                state.dataConstraint[key] ?: key ?: ""
            }
        }

        // With dataConstraint "OneKey" to "One", key "OneKey" shows "One", an unmapped "X" shows
        // "X", and null shows an empty string, the same as nullKeyLabel.
        RTDropdownSelector(
            modifier = Modifier.fillMaxWidth(),
            selectedItem = selectedKey,
            availableItems = availableKeys,
            onSelectItem = onKeySelected,
            placeholder = "",
            converter = getLabel,
            readonly = state.readonly,
        )
    }
}

@RTThemePreview
@Composable
private fun FormEnumFieldPreview() {
    // The same keys become availableKeys, so every offered option has a mapped label.
    val dataConstraint = remember {
        mapOf(
            "OneKey" to "One",
            "TwoKey" to "Two",
            "ThreeKey" to "Three"
        )
    }
    val linkInteractionListener = remember { LinkInteractionListener {} }
    // All three previews write into this one state, so a selection made in a variant also saves
    // that variant's editing, error or readonly values.
    val stateMutable = remember {
        mutableStateOf(
            FJEnumFieldState(
                name = "Title",
                label = "Label",
                readonly = false,
                required = true,
                visible = true,
                dataConstraint = dataConstraint,
                availableKeys = dataConstraint.keys.toList(),
                selectedKey = null,
                error = null,
                dataField = null,
            )
        )
    }

    RTThemePreview(
        "FormEnumField",
    ) {
        FormEnumField(
            modifier = Modifier.fillMaxWidth() ,
            state = stateMutable.value,
            onStateChange = remember { { newState: FJEnumFieldState -> stateMutable.value = newState } },
            linkInteractionListener = linkInteractionListener,
        )
        FormEnumField(
            modifier = Modifier.fillMaxWidth() ,
            state = stateMutable.value,
            onStateChange = remember { { newState: FJEnumFieldState -> stateMutable.value = newState } },
            linkInteractionListener = linkInteractionListener,
        )

        FormEnumField(
            modifier = Modifier.fillMaxWidth() ,
            state = stateMutable.value.copy(error = "Some error".asViewError(), readonly = true),
            onStateChange = remember { { newState: FJEnumFieldState -> stateMutable.value = newState } },
            linkInteractionListener = linkInteractionListener,
        )
    }
}
