/*
 * Turns an FJObjectState into a suspending callback that passes a reference field state,
 * unchanged, to onSelectAlternative.
 */
package com.melrazo.compose.forms.item

import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.compose.forms.state.FJReferenceFieldState

internal class SelectAlternativeRef(private val objectState: FJObjectState) : suspend (FJReferenceFieldState) -> Unit {

    override suspend fun invoke(fieldState: FJReferenceFieldState) {
        objectState.onSelectAlternative(fieldState)
    }
}
