/*
 * Renders one form text field from an FJTextFieldState, either as an editable block or as
 * read-only text. The caller owns the state: edits are reported through onTextChange as a copied
 * state, and the caller passes the updated state back in. A local TextFieldState holds the text
 * being edited, and wasTouchedState decides whether the caller's text may still overwrite it. An
 * optional input mask sets both the input filter and the output display form, and an optional
 * regex, needValue and error all feed a single error flag.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextBlock
import com.melrazo.compose.design.view.RTTextFieldBlock
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.mask.FJMaskOutputTransformation
import com.melrazo.compose.forms.mask.IFJMaskSymbol
import com.melrazo.compose.forms.mask.asFJMask
import com.melrazo.compose.forms.mask.inputTransformation
import com.melrazo.compose.forms.state.FJTextFieldState
import com.melrazo.compose.forms.state.asViewError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Composable
@RTThemePreview
private fun FormTextFieldPreview() {
    // A no-op listener, remembered so that every recomposition passes the same instance to all
    // three fields.
    val listener: LinkInteractionListener = remember { LinkInteractionListener { } }
    // All three previews read and write this one flow, so typing in one field updates the others.
    val state: MutableStateFlow<FJTextFieldState> = remember {
        MutableStateFlow(
            FJTextFieldState(
                name = "FormTextField",
                text = "",
                visible = true,
                readonly = false,
                label = "FormTextField:",
                placeholder = "Enter text here",
                required = true,
                errorMessage = "Incorrect phone phormat",
                error = "Incorrect text".asViewError(),
                dataField = null,
            )
        )
    }
    val uiState: State<FJTextFieldState> = state.collectAsState()

    RTThemePreview(title = "FormTextField") {
        // With needValue cleared, the field shows an error only because error is set in the
        // initial state.
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.value.copy(required = false),
            onTextChange = { newState ->
                state.update { newState }
            },
            linkInteractionListener = listener
        )
        HorizontalDivider()
        // The regex ".{0,10}" limits the text to ten characters, and inputMask adds masked input
        // and display.
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.value.copy(mask = ".{0,10}", inputMask = "dddd-dddd-dddd-dddd"),
            onTextChange = { newState -> state.update { newState } },
            linkInteractionListener = listener
        )
        HorizontalDivider()
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.value.copy(readonly = true),
            onTextChange = { newState -> state.update { newState } },
            linkInteractionListener = listener
        )
    }
}

@Composable
public fun FormTextField(
    modifier: Modifier = Modifier,
    state: FJTextFieldState,
    onTextChange: (FJTextFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // This stays false until the user edits the field. It is handed to RTTextFieldBlock, and the
    // check below reads it.
    val wasTouchedState: MutableState<Boolean> = remember { mutableStateOf(false) }
    val textFieldState: TextFieldState = rememberTextFieldState(initialText = state.text ?: "")
    // Before the first edit, text coming from the caller replaces the buffer and puts the cursor
    // at the end. After that, the local buffer is kept so that recomposition does not overwrite
    // what the user typed.
    if ((state.text ?: "") != textFieldState.text.toString() && !wasTouchedState.value) textFieldState.setTextAndPlaceCursorAtEnd(state.text ?: "")
    // A remember with no keys runs once, so later changes to inputMask or mask do not rebuild the
    // mask, the transformations or the regex.
    val maskSymbols: List<IFJMaskSymbol>? = remember { state.inputMask?.asFJMask() }
    val latestState: State<FJTextFieldState> = rememberUpdatedState(state)
    val latestOnTextChange: State<(FJTextFieldState) -> Unit> = rememberUpdatedState(onTextChange)
    val inputTransformation: InputTransformation = remember {
        // Each edit that passes the mask is sent out as a copy of the state holding the new text.
        maskSymbols.inputTransformation { text ->
            latestOnTextChange.value(latestState.value.copy(text = text.toString()))
        }
    }
    //for stylish text like phone number
    val outputTransformation: FJMaskOutputTransformation? = remember {
        maskSymbols?.let { FJMaskOutputTransformation(it) }
    }
    val regex: Regex? = remember { state.mask?.let { it.toRegex() } }
    // matches needs a full match: with ".{0,10}", "" passes and an 11-character text is an error.
    // needValue alone sets the flag, but then no message is shown because error is null.
    val isError: Boolean =
        state.needValue || (regex != null && !regex.matches(state.text ?: "")) || state.error != null
    val label: AnnotatedString? =
        state.label?.let {
            // Required fields get a star added to their label.
            if (state.required) it.textWithStar(linkInteractionListener)
            else it.toAnnotatedString(linkInteractionListener)
        }

    // Read-only fields show plain text without the mask or the error display.
    if (state.readonly) {
        RTTextBlock(
            modifier = modifier,
            text = state.text ?: "",
            title = label, description = null,
            linkInteractionListener = linkInteractionListener,
        )
    } else {
        RTTextFieldBlock(
            modifier = modifier,
            placeholder = state.placeholder ?: "",
            title = label,
            description = if (isError)
                state.error?.message?.toAnnotatedString(linkInteractionListener = linkInteractionListener)
            else null,
            isError = isError,
            textState = textFieldState,
            inputTransformation = inputTransformation,
            outputTransformation = outputTransformation,
            isInFocus = wasTouchedState,
        )
    }
}
