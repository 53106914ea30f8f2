// combineInternal は kotlinx.coroutines の内部 API のため、可視性チェックを抑制する
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Merges several Boolean flows into one, using LogicOpArrayFactory and LogicOpOrTransform for the
 * latest-values array and its reduction.
 */
class LogicOpCombinedFlow(val flowArray: Array<Flow<Boolean>>) : Flow<Boolean> {
  /**
   * Emits only after every flow has produced a value, then again on each new value from any of
   * them.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) =
    collector.combineInternal(
      flows = flowArray,
      arrayFactory = LogicOpArrayFactory(flowArray),
      transform = { array -> LogicOpOrTransform()(this, array) },
    )
}
