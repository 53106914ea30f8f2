/*
 * Renders a numeric form field whose value lives outside the composable in an `FJNumberFieldState`
 * and flows back through callbacks. The main `FormNumberField` keeps a local `TextFieldState` for
 * editing, forwards each change as a copied state through `onTextChange`, and flags an error when
 * the caller's text does not parse as an Int or a Double. The `form`-taking overload wraps that
 * callback in a coroutine so a suspending `onStateChange` can be used, and `numberField` adds that
 * overload to a lazy list only for visible states. Previews drive the field from local state
 * holders.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextBlock
import com.melrazo.compose.design.view.RTTextFieldBlock
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintDecimal
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintInt
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.mask.IFJMaskSymbol
import com.melrazo.compose.forms.mask.inputTransformation
import com.melrazo.compose.forms.state.FJNumberFieldState
import com.melrazo.compose.forms.state.asViewError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows the Int field three ways (not required, required, read-only), all backed by one flow, so
 * typing in an editable one updates every copy.
 */
@Preview
@Composable
private fun FormNumberFieldIntPreview() {
    val onLinkListener = remember { LinkInteractionListener {} }
    val state =
        remember {
            MutableStateFlow<FJNumberFieldState>(
                FJNumberFieldState(
                    name = "FormNumberFieldInt",
                    text = "",
                    visible = true,
                    readonly = false,
                    label = "FormNumberField:",
                    placeholder = "Enter email here",
                    required = true,
                    dataConstraint =
                        FJFormNumberDataConstraintInt(
                            errorMessage = "Incorrect Int value",
                        ),
                    error = "Incorrect text".asViewError(),
                    dataField =
                        FJFormNumberDataField(
                            name = "test",
                            dataType = FJDataType.INT,
                        ),
                ),
            )
        }
    // `collectAsState` recomposes the preview on each emission, so every field receives the state
    // emitted by the last edit.
    val formNumberField by state.collectAsState()
    RTThemePreview("FormTextField") {
        FormNumberField(
            modifier = Modifier.fillMaxWidth(),
            state = formNumberField.copy(required = false),
            onTextChange = { event -> state.update { event } },
            linkInteractionListener = onLinkListener,
        )
        HorizontalDivider()
        FormNumberField(
            modifier = Modifier.fillMaxWidth(),
            state = formNumberField,
            onTextChange = { event -> state.update { event } },
            linkInteractionListener = onLinkListener,
        )
        HorizontalDivider()
        FormNumberField(
            modifier = Modifier.fillMaxWidth(),
            state = formNumberField.copy(readonly = true),
            onTextChange = { event -> state.update { event } },
            linkInteractionListener = onLinkListener,
        )
    }
}

@Preview
@Composable
private fun FormNumberFieldDecimalPreview() {
    val onLinkListener = remember { LinkInteractionListener {} }
    val state =
        remember {
            MutableStateFlow<FJNumberFieldState>(
                FJNumberFieldState(
                    name = "FormNumberFieldDecimal",
                    text = "",
                    visible = true,
                    readonly = false,
                    label = "FormNumberField:",
                    placeholder = "Enter email here",
                    required = true,
                    dataConstraint =
                        FJFormNumberDataConstraintDecimal(
                            errorMessage = "Incorrect Int value",
                        ),
                    error = "Incorrect text".asViewError(),
                    dataField =
                        FJFormNumberDataField(
                            name = "test",
                            dataType = FJDataType.DECIMAL,
                        ),
                ),
            )
        }
    val formNumberField by state.collectAsState()
    RTThemePreview("FormTextField") {
        FormNumberField(
            modifier = Modifier.fillMaxWidth(),
            state = formNumberField.copy(required = false),
            onTextChange = { event -> state.update { event } },
            linkInteractionListener = onLinkListener,
        )
        HorizontalDivider()
        FormNumberField(
            modifier = Modifier.fillMaxWidth(),
            state = formNumberField,
            onTextChange = { event -> state.update { event } },
            linkInteractionListener = onLinkListener,
        )
        HorizontalDivider()
        FormNumberField(
            modifier = Modifier.fillMaxWidth(),
            state = formNumberField.copy(readonly = true),
            onTextChange = { event -> state.update { event } },
            linkInteractionListener = onLinkListener,
        )
    }
}

/**
 * The caller owns the value: edits leave through `onTextChange` as a copy of the state, and the
 * updated state must come back in through `state` for the error check and the read-only text to
 * change.
 */
@Composable
fun FormNumberField(
    modifier: Modifier = Modifier,
    state: FJNumberFieldState,
    onTextChange: (FJNumberFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Passed to `RTTextFieldBlock`; while it stays false, the text from `state` is pushed into the
    // editor on each recomposition.
    val edited = remember { mutableStateOf(false) }
    val textFieldState: TextFieldState =
        rememberTextFieldState(
            initialText = state.text.orEmpty(),
        )
    // Copies outside text into the editor only when no local edit has been recorded, so updates
    // from the caller do not overwrite what the user is typing.
    if (state.text.orEmpty() != textFieldState.text.toString() && !edited.value) {
        textFieldState.setTextAndPlaceCursorAtEnd(state.text.orEmpty())
    }
    // A missing constraint counts as Int, so only an `FJFormNumberDataConstraintDecimal` (or
    // another non-Int constraint) switches parsing to Double and the keyboard to
    // `KeyboardType.Decimal`.
    val isNumberInt =
        remember(state.dataConstraint) {
            state.dataConstraint == null || state.dataConstraint is FJFormNumberDataConstraintInt
        }
    // region Transformation
    val transformation =
        remember(isNumberInt, state, onTextChange) {
            InputTransformation.byValue { current, proposed ->
                val isTypeValid =
                    if (isNumberInt) {
                        proposed
                            .toString()
                            .toIntOrNull() != null
                    } else {
                        proposed
                            .toString()
                            .toDoubleOrNull() != null
                    }
                if (!isTypeValid) current else proposed
            }
            // The block's value is this last expression: the transformation from
            // `inputTransformation` with an empty list, whose callback sends `state` with the new
            // text to `onTextChange`.
            emptyList<IFJMaskSymbol>().inputTransformation { text ->
                onTextChange(state.copy(text = text.toString()))
            }
        }

    // The error is taken from the caller's text, not the editor's, so it reflects only what has
    // come back through `state`.
    val currentText = state.text
    // Null or blank text is never an error. Otherwise it must parse: in Int mode "12" passes but
    // "3.5" and "12a" fail, and in decimal mode "3.5" passes while "3.5.1" fails.
    val isError =
        if (currentText.isNullOrBlank()) {
            false
        } else if (isNumberInt) {
            currentText.toIntOrNull() == null
        } else {
            currentText.toDoubleOrNull() == null
        }

    // Required fields get the label with a star; otherwise the label is shown as plain annotated
    // text. A null label stays null.
    val label =
        remember(state.label, state.required, linkInteractionListener) {
            state.label?.let {
                if (state.required) {
                    it.textWithStar(linkInteractionListener)
                } else {
                    it.toAnnotatedString(linkInteractionListener)
                }
            }
        }
    // Read-only state shows the text as a static block with no editor, transformation or error.
    if (state.readonly) {
        RTTextBlock(
            modifier = modifier,
            text = state.text.orEmpty(),
            title = label,
            null,
            linkInteractionListener = linkInteractionListener,
        )
    } else {
        // The error message from `state` is shown only when `isError` is true, so a stored error
        // with valid or empty text stays hidden.
        RTTextFieldBlock(
            modifier = modifier,
            textState = textFieldState,
            placeholder = state.placeholder.orEmpty(),
            title = label,
            description = if (isError) state.error?.message?.toAnnotatedString(linkInteractionListener) else null,
            isError = isError,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = if (isNumberInt) KeyboardType.Number else KeyboardType.Decimal,
                ),
            inputTransformation = transformation,
            contentType = ContentType.EmailAddress,
            isInFocus = edited,
        )
    }
}

/**
 * Adds one lazy-list item for a visible state and nothing at all for a hidden one, so hidden
 * fields take no slot in the list.
 */
fun LazyListScope.numberField(
    modifier: Modifier = Modifier,
    form: FJFormNumberField,
    state: FJNumberFieldState,
    onStateChange: suspend (form: FJFormNumberField, state: FJNumberFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    if (state.visible) {
        item {
            FormNumberField(
                modifier = modifier,
                form = form,
                state = state,
                onStateChange = onStateChange,
                linkInteractionListener = linkInteractionListener,
            )
        }
    }
}

/**
 * Adapts the suspending `onStateChange` to the plain callback of the other overload, pairing each
 * new state with its `form`.
 */
@Composable
fun FormNumberField(
    modifier: Modifier = Modifier,
    form: FJFormNumberField,
    state: FJNumberFieldState,
    onStateChange: suspend (form: FJFormNumberField, state: FJNumberFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Remembered before the visibility check, so it is created on every composition of this
    // function, even when it then returns early.
    val scope = rememberCoroutineScope()
    // Hidden state draws nothing here, which matches the check in `numberField` for callers that
    // compose this directly.
    if (!state.visible) return
    FormNumberField(
        modifier = modifier,
        state = state,
        onTextChange = { event ->
            scope.launch {
                onStateChange(form, event)
            }
        },
        linkInteractionListener = linkInteractionListener,
    )
}

/**
 * Single Int field backed by `mutableStateOf`; assigning the emitted state to `value` makes it
 * recompose with the new text.
 */
@Preview
@Composable
private fun FormNumberFieldPreview() {
    val state =
        remember {
            mutableStateOf(
                FJNumberFieldState(
                    name = "FormNumberField",
                    text = "",
                    visible = true,
                    readonly = false,
                    label = "FormNumberField:",
                    placeholder = "Enter email here",
                    required = true,
                    dataConstraint =
                        FJFormNumberDataConstraintInt(
                            errorMessage = "Incorrect Int value",
                        ),
                    error = "Incorrect text".asViewError(),
                    dataField =
                        FJFormNumberDataField(
                            name = "test",
                            dataType = FJDataType.INT,
                        ),
                ),
            )
        }
    RTThemePreview(
        modifier = Modifier.fillMaxWidth(),
    ) {
        FormNumberField(
            modifier = it,
            state = state.value,
            onTextChange = { ev -> state.value = ev },
            linkInteractionListener = LinkInteractionListener {},
        )
    }
}
