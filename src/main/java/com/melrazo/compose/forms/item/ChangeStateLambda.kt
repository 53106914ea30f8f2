/*
 * Turns an FJObjectState into a suspending callback for view-state changes on a form.
 */
package com.melrazo.compose.forms.item

import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.compose.forms.state.IFJViewState

class ChangeStateLambda(private val objectState: FJObjectState) : suspend (IFJForm, IFJViewState) -> Unit {

    override suspend fun invoke(form: IFJForm, state: IFJViewState) {
        // The third argument is always true here, so callers of this lambda cannot pass another
        // value.
        objectState.changeState(form, state, true)
    }
}
