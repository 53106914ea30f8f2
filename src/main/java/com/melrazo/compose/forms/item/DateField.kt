/*
 * Adds a date field to a lazy form list and adapts its suspending change callback for the widget.
 * dateField emits one item only while the state is visible, and that item composes the
 * FormDateField below, which wraps the callback and passes it to the four-argument FormDateField
 * from the ui package.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.json.entity.form.FJFormDateField
import com.melrazo.compose.forms.state.FJDateFieldState
import com.melrazo.compose.forms.ui.FormDateField
import kotlinx.coroutines.launch

fun LazyListScope.dateField(
    modifier: Modifier,
    form: FJFormDateField,
    state: FJDateFieldState,
    onStateChange: suspend (FJFormDateField, FJDateFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    if (state.visible) {
        item {
            FormDateField(modifier, form, state, onStateChange, linkInteractionListener)
        }
    }
}

@Composable
fun FormDateField(
    modifier: Modifier,
    form: FJFormDateField,
    state: FJDateFieldState,
    onStateChange: suspend (FJFormDateField, FJDateFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    // Coroutines launched from this remembered scope are cancelled once the field leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    if (state.visible) {
        FormDateField(
            modifier,
            state,
            remember(coroutineScope, onStateChange, form) {
                {
                    // The remembered wrapper keeps one identity until the scope, callback or form
                    // changes, and each state change launches its own coroutine.
                    coroutineScope.launch {
                        onStateChange(form, it)
                    }
                }
            },
            linkInteractionListener,
        )
    }
}
