/*
 * Returns a suspending mapper that pairs the given child form with each received view state.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.IFJForm

fun childStatePair(child: IFJForm): suspend (state: IFJViewState) -> Pair<IFJForm, IFJViewState> = {
    child to it
}
