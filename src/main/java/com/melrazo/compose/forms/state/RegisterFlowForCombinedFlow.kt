/*
 * Combines the flows, so after each one has emitted at least once, any new emission turns the
 * latest values into a state builder.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun registerFlowForCombined(
    flowArray: Array<Flow<*>>,
    transform: suspend (Array<Any?>) -> () -> IFJViewState,
): Flow<() -> IFJViewState> = combine(*flowArray) { values ->
    transform(values)
}
