/*
 * Shows a form text field, described by JSON entities, as one item of a lazy list and sends each
 * edit back through a suspending callback. The LazyListScope extension skips hidden fields and
 * adds a single item that calls the FormTextField composable. That composable turns the suspending
 * onStateChange into a plain callback that launches on a scope tied to the composition. It then
 * passes the callback and the state to the FormTextField in the ui package. The preview connects
 * all of this to a MutableStateFlow, so every edit replaces the state being shown.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.form.FJDataFieldString
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.state.FJTextFieldState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 FormView TextField
 */

fun LazyListScope.textField(
    modifier: Modifier = Modifier,
    form: FJFormTextField,
    state: FJTextFieldState,
    onStateChange: suspend (field: FJFormTextField, state: FJTextFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    // Hidden fields add no item, so they take up no slot in the list.
    if (!state.visible) return

    // The item is keyed by the field's state name, so its composition and remembered values stay
    // with that field when the list changes; names must be unique, because LazyColumn does not
    // allow duplicate keys.
    item(key = state.name) {
        FormTextField(modifier, form, state, onStateChange, linkInteractionListener)
    }
}

@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    form: FJFormTextField,
    state: FJTextFieldState,
    onStateChange: suspend (field: FJFormTextField, state: FJTextFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    // Coroutines launched from this scope are cancelled when this composable leaves the
    // composition, which drops any callback still in flight.
    val scope = rememberCoroutineScope()

    // Checked again here because FormTextField can also be called directly, not only through
    // textField.
    if (!state.visible) return

    // Forwards UI state changes to the suspending callback on the composition scope
    val onNewState = remember(scope, onStateChange, form) { { newState: FJTextFieldState ->
        scope.launch {
            // Each edit starts its own coroutine, so callbacks for quick successive edits can
            // overlap once they suspend.
            onStateChange(form, newState)
        }
        // The explicit Unit keeps the lambda typed as returning Unit instead of the launched Job.
        Unit
    }}

    // The package is written out in full because this function has the same name as the ui
    // composable it delegates to.
    com.melrazo.compose.forms.ui.FormTextField(
        modifier = modifier,
        state = state,
        onTextChange = onNewState,
        linkInteractionListener = linkInteractionListener
    )
}

// Preview

@Preview
@Composable
private fun TextFieldPreview() {
    val field = FJFormTextField(
        name = "citizenPersonalCaseLastNameField",
        type = FJFormType.TextField,
        label = "Фамилия",
        readOnly = true,
        required = false,
        hidden = false,
        null,
        null,
        dataField = FJDataFieldString(name = "citizenPersonalCase.lastName", FJDataType.STRING, null)
    )

    // The flow is remembered so that updated state survives recomposition of the preview.
    val viewState = remember {
        MutableStateFlow(
            FJTextFieldState(
                name = "citizenPersonalCaseLastNameField",
                text = "",
                visible = true,
                readonly = false,
                label = "Label",
                placeholder = "Placeholder",
                errorMessage = "Incorrect phone format",
                mask = null,
                error = null,
                dataField = null
            )
        )
    }
    // Collecting the flow as state recomposes the list whenever the callback replaces the value.
    val state by viewState.collectAsState()

    RTTheme {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The preview ignores the field argument and replaces the whole state with the new
            // one.
            textField(
                form = field,
                state = state,
                modifier = Modifier.fillMaxWidth(),
                onStateChange = { _, newState ->
                    viewState.update { newState }
                },
                linkInteractionListener = LinkInteractionListener { }
            )
        }
    }
}
