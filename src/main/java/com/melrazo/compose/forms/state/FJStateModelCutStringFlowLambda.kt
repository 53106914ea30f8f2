/*
 * Callable that logs a fixed string under the rule name, then emits it once to the given
 * collector.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FJStateModelCutStringFlowLambda(private val ruleName: String, private val value: String) {

  suspend operator fun invoke(collector: FlowCollector<String>) {
    Timber.tag(FJStateModel.TAG).d("($ruleName)String value -> $value")
    collector.emit(value)
  }
}
