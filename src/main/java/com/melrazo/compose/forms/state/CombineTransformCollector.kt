/*
 * Adapts a transform into a collector step: each value array is turned into a state builder, which
 * is emitted once.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

fun combineTransform(transform: suspend (Array<Any?>) -> () -> IFJViewState): suspend (FlowCollector<() -> IFJViewState>, Array<Any?>) -> Unit = { collector, value ->
    collector.emit(transform(value))
}
