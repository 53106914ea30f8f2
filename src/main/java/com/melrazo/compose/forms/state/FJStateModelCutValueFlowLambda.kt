/*
 * Callable that emits exactly one null value to the given collector.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

class FJStateModelCutValueFlowLambda {

  suspend operator fun invoke(collector: FlowCollector<Any?>) {
    collector.emit(null)
  }
}
