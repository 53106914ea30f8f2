/*
 * Adds an enum field to a lazy form list, following the same flow as the date field. enumField
 * emits an item only when the state is visible, and the item's FormEnumField checks visibility
 * again before turning the suspend callback into a plain one for the ui-package FormEnumField.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.form.FJFormEnumField
import com.melrazo.compose.forms.state.FJEnumFieldState
import com.melrazo.compose.forms.ui.FormEnumField
import kotlinx.coroutines.launch

fun LazyListScope.enumField(
    modifier: Modifier,
    form: FJFormEnumField,
    state: FJEnumFieldState,
    onStateChange: suspend (FJFormEnumField, FJEnumFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // A hidden field adds no item, so it takes no slot in the list.
    if (state.visible) {
        item {
            FormEnumField(modifier, form, state, onStateChange, linkInteractionListener)
        }
    }
}

@Composable
fun FormEnumField(
    modifier: Modifier,
    form: FJFormEnumField,
    state: FJEnumFieldState,
    onStateChange: suspend (FJFormEnumField, FJEnumFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    val coroutineScope = rememberCoroutineScope()
    if (state.visible) {
        FormEnumField(
            modifier,
            state,
            remember(coroutineScope, onStateChange, form) {
                {
                    // Each change starts a separate coroutine in the composition-bound scope, so
                    // the widget never suspends, and pending calls are cancelled when the item
                    // leaves composition.
                    coroutineScope.launch {
                        onStateChange(form, it)
                    }
                }
            },
            linkInteractionListener,
        )
    }
}
