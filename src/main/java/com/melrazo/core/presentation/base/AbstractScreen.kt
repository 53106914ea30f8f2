/*
 * Screen contract: a title, plus LiveData state that is handed to onUpdatedState.
 */
package com.melrazo.core.presentation.base

import androidx.lifecycle.LiveData

interface AbstractScreen {
    val title: CharSequence
    val state: LiveData<State>

    fun onUpdatedState(state: State)

    abstract class State
}
