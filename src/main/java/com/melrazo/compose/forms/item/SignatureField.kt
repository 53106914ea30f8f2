/*
 * Adds a signature field to a lazy list and renders it, connecting a suspending state-change
 * callback to the plain callback the UI uses. signatureField emits an item only while the state is
 * visible. SignatureField launches onStateChange in a composition-bound scope for each new state,
 * passing the form along with it.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField
import com.melrazo.compose.forms.state.FJSignatureFieldState
import com.melrazo.compose.forms.ui.FormSignatureField
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.signatureField(
    modifier : Modifier,
    form : FJFormSignatureField,
    state : FJSignatureFieldState,
    onStateChange : suspend (form : FJFormSignatureField,
                             state : FJSignatureFieldState) -> Unit,
    linkInteractionListener : LinkInteractionListener
) {
    val visible = state.visible
    // A hidden field emits no item at all, so it takes no slot in the list.
    if (visible) {
        item {
            SignatureField(
                modifier = modifier,
                form = form,
                state = state,
                onStateChange = onStateChange,
                linkInteractionListener = linkInteractionListener
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SignatureField(
    modifier : Modifier,
    form : FJFormSignatureField,
    state : FJSignatureFieldState,
    onStateChange : suspend (form : FJFormSignatureField,
                             state : FJSignatureFieldState) -> Unit,
    linkInteractionListener : LinkInteractionListener
) {
    // Coroutines launched from this scope are cancelled when this composable leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Each change launches its own coroutine, so this lambda returns at once without waiting for
    // onStateChange to finish.
    val onChanged = { newState : FJSignatureFieldState ->
        scope.launch {
            onStateChange(form, newState)
        }
        Unit
    }

    FormSignatureField(
        modifier = modifier,
        state = state,
        onStateChange = onChanged,
        linkInteractionListener = linkInteractionListener
    )
}
