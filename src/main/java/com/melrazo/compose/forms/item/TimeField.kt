/*
 * Shows a time form field inside a lazy list and reports edits as new state. The list extension
 * adds an item only for visible state; the composable checks again, shows RTTimeBlock with the
 * state's time, seconds, readonly and error values, and runs the suspend onStateChange in a
 * composition-bound coroutine on each time change.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.design.view.RTTimeBlock
import com.melrazo.compose.forms.json.entity.form.FJFormTimeField
import com.melrazo.compose.forms.state.FJTimeState
import kotlinx.coroutines.launch

fun LazyListScope.timeField(modifier: Modifier,
                            form: FJFormTimeField,
                            state: FJTimeState,
                            onStateChange: suspend (FJFormTimeField, FJTimeState) -> Unit,
                            linkInteractionListener: LinkInteractionListener){
    if (state.visible)
        item { TimeField(modifier, form, state, onStateChange, linkInteractionListener) }
}

@Composable
fun TimeField(modifier: Modifier,
              form: FJFormTimeField,
              state: FJTimeState,
              onStateChange: suspend (FJFormTimeField, FJTimeState) -> Unit,
              linkInteractionListener: LinkInteractionListener){
    // onStateChange is suspend but RTTimeBlock's callback is not, so edits are launched in this
    // scope, which is cancelled when TimeField leaves composition.
    val scope = rememberCoroutineScope()
    if (state.visible)
        RTTimeBlock(modifier,
            timeMillis = state.date,
            hideSeconds = state.hideSeconds,
            readonly = state.readonly,
            onChangeDate = remember(scope, onStateChange, form, state){{
                // Only date is replaced; visibility, readonly, hideSeconds and error carry over
                // from the current state.
                scope.launch { onStateChange(form, state.copy(date = it)) }
            }},
            error = state.error?.message,
            linkInteractionListener = linkInteractionListener)
}
