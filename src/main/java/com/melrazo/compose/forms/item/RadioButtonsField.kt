/*
 * Draws a form's radio-button field as a lazy-list item or a plain composable, and draws nothing
 * while its state is hidden. The list extension wraps the composable, which passes each new state,
 * with the field definition, to a suspending handler.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField
import com.melrazo.compose.forms.state.FJRadioButtonState
import com.melrazo.compose.forms.ui.FormRadioButtons
import kotlinx.coroutines.launch

fun LazyListScope.radioButtonsField(
    modifier: Modifier,
    form: FJFormRadioButtonsField,
    state: FJRadioButtonState,
    onStateChange: suspend (FJFormRadioButtonsField, FJRadioButtonState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // A hidden field adds no item, so the list holds no entry for it.
    if (state.visible) {
        item {
            RadioButtonsField(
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
fun RadioButtonsField(
    modifier: Modifier,
    form: FJFormRadioButtonsField,
    state: FJRadioButtonState,
    onStateChange: suspend (FJFormRadioButtonsField, FJRadioButtonState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Coroutines launched from this scope are cancelled once the composable leaves composition.
    val scope = rememberCoroutineScope()

    // The same check lets a direct call, outside the list, also draw nothing when hidden.
    if (state.visible) {
        FormRadioButtons(
            modifier,
            state,
            // The suspending callback runs in the composition's coroutine scope.
            { newState -> scope.launch { onStateChange(form, newState) } },
            linkInteractionListener,
        )
    }
}
