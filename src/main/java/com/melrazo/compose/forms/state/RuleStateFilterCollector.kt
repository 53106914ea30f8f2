/*
 * Sits in front of a rule's downstream collector and checks each view state separately, logging
 * every decision with the rule name, state name, revert flag and sources.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

// Lets a state through only if it is not a revert and the rule is not among its sources
fun ruleStateFilter(downstream: FlowCollector<IFJViewState>, ruleName: String): suspend (IFJViewState) -> Unit {
    return { state: IFJViewState ->
        if (!state.revert && !state.sources.contains(ruleName)) {
            Timber.d("ALLOW emit $ruleName (${state.name}) revert=${state.revert} inSources=${state.sources.contains(ruleName)} sources=${state.sources}")
            downstream.emit(state)
        } else {
            Timber.d("DENY emit $ruleName (${state.name}) revert=${state.revert} inSources=${state.sources.contains(ruleName)} sources=${state.sources}")
        }
    }
}
