/*
 * Shows a form's email field in a lazy list and passes its edits back to the caller. emailField
 * adds the field as one list item only while the state is visible. EmailTextField shows
 * FormEmailField and turns each new state it reports into a coroutine that calls the suspending
 * onStateChange with the form. The preview keeps one state flow and shows three rows built from
 * it.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.forms.json.entity.form.FJFormEmailField
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.state.FJEmailFieldState
import com.melrazo.compose.forms.state.asViewError
import com.melrazo.compose.forms.ui.FormEmailField

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All three rows read and write the same flow, so an edit in any row replaces the value that every
 * row shows.
 */
@Preview
@Composable
private fun EmailFieldPreview() {
    val fieldId = "citizenPersonalCaseLastNameField"
    val form = FJFormEmailField(
        fieldId,
        FJFormType.TextField,
        "Фамилия",
        true,
        true,
        null,
        null,
        false,
        null,
        null,
    )
    // Without remember, each recomposition would build a new flow and reset the value to empty.
    val viewState = remember {
        MutableStateFlow(
            FJEmailFieldState(
                name = fieldId,
                text = "",
                label = "Label",
                placeholder = "Placeholder",
                visible = true,
                readonly = false,
                errorMessage = "Incorrect phone phormat",
                error = null,
                dataField = null,
            )
        )
    }
    // Reading field.value during composition means that each flow update recomposes all three
    // rows.
    val field = viewState.collectAsState()
    // Remembered so that every recomposition gets the same listener instance; it does nothing when
    // a link is clicked.
    val linkInteractionListener = remember {
        LinkInteractionListener {  }
    }
    RTTheme {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            emailField(
                modifier = Modifier.fillMaxWidth(),
                form = form,
                state = field.value,
                onStateChange = { _, state -> viewState.update { state } },
                linkInteractionListener = linkInteractionListener,
            )
            // copy changes only what this row gets; the flow's stored value keeps viewError null.
            emailField(
                modifier = Modifier.fillMaxWidth(),
                form = form,
                state = field.value.copy(error = "Error here".asViewError()),
                onStateChange = { _, state -> viewState.update { state } },
                linkInteractionListener = linkInteractionListener,
            )
            emailField(
                modifier = Modifier.fillMaxWidth(),
                form = form,
                state = field.value.copy(
                    text = "+7(090)0000005",
                    mask = "+7(ddd)ddd-dd-dd"
                ),
                onStateChange = { _, state -> viewState.update { state } },
                linkInteractionListener = linkInteractionListener,
            )
        }
    }
}

/**
 * Adds at most one item; a hidden field adds nothing, so it takes no slot and no spacedBy gap.
 */
fun LazyListScope.emailField(
    modifier: Modifier = Modifier,
    form: FJFormEmailField,
    state: FJEmailFieldState,
    onStateChange: suspend (FJFormEmailField, FJEmailFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    if (state.visible) {
        item {
            EmailTextField(
                modifier,
                form,
                state,
                onStateChange,
                linkInteractionListener,
            )
        }
    }
}


@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    form: FJFormEmailField,
    state: FJEmailFieldState,
    onStateChange: suspend (FJFormEmailField, FJEmailFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // The scope ends when EmailTextField leaves composition, and any callback coroutines still
    // running are cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // This check repeats the one in emailField so that callers using EmailTextField directly also
    // hide it.
    if (state.visible) {
        FormEmailField(
            modifier = modifier,
            state = state,
            onTextChange = remember(coroutineScope, onStateChange, form) {
                { newState ->
                    coroutineScope.launch { onStateChange(form, newState) }
                }
            },
            linkInteractionListener = linkInteractionListener,
        )
    }
}
