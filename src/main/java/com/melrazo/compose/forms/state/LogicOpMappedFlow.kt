/*
 * Logical NOT of an upstream Boolean flow: every collect wraps its collector in
 * LogicOpMappedCollector and collects upstream afresh.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogicOpMappedFlow(val upstream: Flow<*>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) =
    upstream.collect(LogicOpMappedCollector(collector))
}
