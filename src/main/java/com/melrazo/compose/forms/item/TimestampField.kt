/*
 * Shows a timestamp form field in a lazy list and reports the user's date changes through a
 * suspend callback. The list extension adds an item only while the state is visible, and that item
 * calls the composable, which launches onStateChange with a copy of the state holding the new
 * date.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.design.view.RTTimestampBlock
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.state.FJTimestampState

import kotlinx.coroutines.launch

fun LazyListScope.timestampField(
    modifier: Modifier,
    form: FJFormTimestampField,
    state: FJTimestampState,
    onStateChange: suspend (form: FJFormTimestampField, state: FJTimestampState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    if (state.visible) {
        item {
            TimestampField(modifier, form, state, onStateChange, linkInteractionListener)
        }
    }
}

@Composable
fun TimestampField(
    modifier: Modifier,
    form: FJFormTimestampField,
    state: FJTimestampState,
    onStateChange: suspend (form: FJFormTimestampField, state: FJTimestampState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    // This scope is tied to the composition, so a pending onStateChange call is cancelled once the
    // field leaves the screen.
    val scope = rememberCoroutineScope()

    // The check is repeated so a direct call outside timestampField renders nothing for a hidden
    // field.
    if (state.visible) {
        RTTimestampBlock(
            modifier = modifier,
            label = state.label,
            dateTimeMillis = state.date,
            readonly = state.readonly,
            error = state.error?.message,
            onChangeDate = { newTimeStamp ->
                scope.launch {
                    // Only the date changes in the copy, and the captured state comes from the
                    // last composition.
                    onStateChange(form, state.copy(date = newTimeStamp))
                }
            },
            linkInteractionListener = linkInteractionListener,
        )
    }
}
