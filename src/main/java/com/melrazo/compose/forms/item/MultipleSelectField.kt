/*
 * Adds a multiple-select form field to a lazy list and draws it only while its state is visible.
 * The list extension adds one item that wraps the composable. The composable passes each updated
 * state from the widget, together with the form definition, to a suspending callback. That
 * callback runs in a coroutine scope tied to the composition.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField
import com.melrazo.compose.forms.state.FJMultipleSelectFieldState
import com.melrazo.compose.forms.ui.FormMultipleSelectFieldField

import kotlinx.coroutines.launch

fun LazyListScope.multipleSelectField(
    modifier: Modifier,
    form: FJFormMultipleSelectField,
    state: FJMultipleSelectFieldState,
    onStateChange: suspend (
        form: FJFormMultipleSelectField,
        state: FJMultipleSelectFieldState
    ) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // A hidden field adds no list item at all, so it takes no slot in the list.
    if(state.visible) {
        item {
            MultipleSelectField(modifier, form, state, onStateChange, linkInteractionListener)
        }
    }
}

@Composable
fun MultipleSelectField(
    modifier: Modifier,
    form: FJFormMultipleSelectField,
    state: FJMultipleSelectFieldState,
    onStateChange: suspend (
        form: FJFormMultipleSelectField,
        state: FJMultipleSelectFieldState
    ) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Coroutines launched here are cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    // The visibility check is repeated because this public composable can also be called outside
    // the list builder.
    if(state.visible) {
        FormMultipleSelectFieldField(
            modifier = modifier,
            state = state,
            onStateChange = {
                scope.launch {
                    // Each change starts its own coroutine, so the widget's non-suspending
                    // callback returns without waiting for the handler to finish.
                    onStateChange(form, it)
                }
            },
            linkInteractionListener = linkInteractionListener
        )
    }
}
