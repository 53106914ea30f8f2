/*
 * Shows a signature choice as a radio-button block when its state is visible, and reports each
 * selection upward as a copy of the state with selectedSign replaced. The composable keeps no
 * state of its own: the caller owns FJSignatureFieldState and must pass the new copy back in for
 * the selection to appear. The preview wires this loop through remembered local state.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTRadiobuttonBlock
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureFieldButton
import com.melrazo.compose.forms.state.FJSignatureFieldState
import com.melrazo.compose.forms.state.asViewError

@Composable
fun FormSignatureField(
    modifier: Modifier = Modifier,
    state: FJSignatureFieldState,
    onStateChange: (FJSignatureFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    // A state that is not visible emits nothing at all.
    if (state.visible) {
        // Each option change copies the whole current state, so other fields such as error keep
        // the values they had when the option was picked. A null error gives a null errorMessage.
        RTRadiobuttonBlock(
            modifier = modifier,
            title = state.label,
            selectedItem = state.selectedSign,
            availableItems = state.availableSigns,
            onSelectItem = { onStateChange(state.copy(selectedSign = it)) },
            converter = { it.label },
            descriptionItemFactory = { it.tooltip },
            error = state.error?.message,
            required = state.required,
            linkInteractionListener = linkInteractionListener,
            enabled = !state.readonly
        )
    }
}

@Preview
@Composable
private fun FormSignatureFieldPreview() {
    // The listener is remembered so that every recomposition reuses one instance. It ignores link
    // clicks.
    val linkInteractionListener = remember { LinkInteractionListener { } }

    // Holding the state in remember keeps a preview selection across recompositions.
    var state by remember {
        mutableStateOf(
            FJSignatureFieldState(
                "Signature",
                "Signature",
                false,
                true,
                true,
                listOf(
                    FJFormSignatureFieldButton("One", "One Value", "One tooltip"),
                    FJFormSignatureFieldButton("Two", "Two Value", "Two tooltip"),
                    FJFormSignatureFieldButton("Three", "Three Value", "Three tooltip"),
                ),
                null,
                null,
                null
            )
        )
    }

    RTThemePreview("FormSignatureField") {
        FormSignatureField(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            onStateChange = { state = it },
            linkInteractionListener = linkInteractionListener
        )
        // This second field is built from the same shared state, with an error added on every
        // recomposition. A selection in either field therefore updates both, while only this one
        // shows the error.
        FormSignatureField(
            modifier = Modifier.fillMaxWidth(),
            state = state.copy(error = "Some error".asViewError()),
            onStateChange = { state = it.copy(error = state.error) },
            linkInteractionListener = linkInteractionListener
        )
    }
}
