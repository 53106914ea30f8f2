/*
 * Renders a form radio-button group from an immutable FJRadioButtonState and reports each
 * selection back as a new copy of that state, leaving the caller to store it. The block reads the
 * label, buttons, current selection, error text and required flag straight from the state, and a
 * readonly state shows as disabled. Two previews keep the state in a remembered mutableStateOf and
 * write every change back into it.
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
import com.melrazo.compose.design.view.RTRadiobuttonBlock
import com.melrazo.compose.forms.json.entity.form.FJRadioButton
import com.melrazo.compose.forms.state.FJRadioButtonState

/**
 * Holds no state of its own, so if onStateChange does not store the copy it receives, the shown
 * selection never moves.
 */
@Composable
public fun FormRadioButtons(
    modifier: Modifier = Modifier,
    state: FJRadioButtonState,
    onStateChange: (state: FJRadioButtonState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // errorMessage is null whenever state.error is null.
    RTRadiobuttonBlock(
        modifier = modifier,
        title = state.label,
        selectedItem = state.selectedButton,
        availableItems = state.buttons,
        onSelectItem = remember(onStateChange, state) {
            {
                // The lambda is remembered with onStateChange and state as keys, so it is rebuilt
                // whenever either changes; without the state key it would copy a stale state and
                // drop edits made since. The copy keeps every other field, including any error.
                onStateChange(
                    state.copy(
                        selectedButton = it
                    )
                )
            }
        },
        converter = remember { { it.label } },
        descriptionItemFactory = remember { { it.tooltip } },
        error = state.error?.message,
        required = state.required,
        linkInteractionListener = linkInteractionListener,
        enabled = !state.readonly,
    )
}

@Preview
@Composable
private fun FormRadioButtonsPreview() {
    val state = remember {
        // mutableStateOf makes the preview recompose when onStateChange writes the copy back, so
        // clicking a button moves the selection.
        mutableStateOf(
            FJRadioButtonState(
                "Name",
                "Label",
                false,
                true,
                true,
                listOf(
                    FJRadioButton("Label 1", "LABEL_1", "Tooltip 1"),
                    FJRadioButton("Label 2", "LABEL_2"),
                    FJRadioButton("Label 3", "LABEL_3", "Tooltip 3"),
                    FJRadioButton("Label 4", "LABEL_4"),
                ),
                null,
                null,
                null,
            )
        )
    }
    RTThemePreview("FormRadioButtons") {
        FormRadioButtons(
            modifier = Modifier.fillMaxWidth(),
            state = state.value,
            onStateChange = { state.value = it },
            linkInteractionListener = {}
        )
    }
}

@Preview
@Composable
private fun FormRadioButtonsReadonlyPreview() {
    val state = remember {
        // Differs from the editable preview only in the third constructor argument, true here
        // instead of false.
        mutableStateOf(
            FJRadioButtonState(
                "Name",
                "Label",
                true,
                true,
                true,
                listOf(
                    FJRadioButton("Label 1", "LABEL_1", "Tooltip 1"),
                    FJRadioButton("Label 2", "LABEL_2"),
                    FJRadioButton("Label 3", "LABEL_3", "Tooltip 3"),
                    FJRadioButton("Label 4", "LABEL_4"),
                ),
                null,
                null,
                null,
            )
        )
    }
    RTThemePreview("FormRadioButtons") {
        FormRadioButtons(
            modifier = Modifier.fillMaxWidth(),
            state = state.value,
            onStateChange = { state.value = it },
            linkInteractionListener = {}
        )
    }
}
