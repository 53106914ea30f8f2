/*
 * Adds this field to a lazy list only while its state is visible, then renders it through
 * FormPrrRefenceField. The composable turns the suspending state-change callback into a plain one
 * that launches on a scope tied to the composition. It also pairs each new state with the field's
 * form definition.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener

import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJPrrReferenceFieldState
import com.melrazo.compose.forms.ui.FormPrrRefenceField

import kotlinx.coroutines.launch

fun LazyListScope.prrRefenceField(
    modifier: Modifier,
    form: FJFormPrrReferenceField,
    state: FJPrrReferenceFieldState,
    onStateChange: suspend (FJFormPrrReferenceField, FJPrrReferenceFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
) {
    // A hidden field adds no list item at all.
    if (state.visible) {
        item {
            PrrRefenceField(
                modifier = modifier,
                form = form,
                state = state,
                onStateChange = onStateChange,
                profOrientationUrlFactory = profOrientationUrlFactory,
                linkInteractionListener = linkInteractionListener
            )
        }
    }
}

@Composable
fun PrrRefenceField(
    modifier: Modifier,
    form: FJFormPrrReferenceField,
    state: FJPrrReferenceFieldState,
    onStateChange: suspend (FJFormPrrReferenceField, FJPrrReferenceFieldState) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener
) {
    // This is called before the visibility check so that it runs on every composition, and
    // coroutines launched from it are cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()
    // Checked again so that direct callers outside a lazy list also render nothing when the field
    // is hidden.
    if (state.visible) {
        // Forwards each new state to the suspending callback on the composition scope
        val onChange: (FJPrrReferenceFieldState) -> Unit = remember(scope, onStateChange, form) {
            { newState ->
                scope.launch {
                    // The captured form tells the caller which field changed, since the child only
                    // reports the state.
                    onStateChange(form, newState)
                }
            }
        }
        FormPrrRefenceField(
            modifier = modifier,
            state = state,
            onStateChange = onChange,
            profOrientationUrlFactory = profOrientationUrlFactory,
            linkInteractionListener = linkInteractionListener
        )
    }
}
