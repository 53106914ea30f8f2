/*
 * Turns each nullable string a rule reads into a plain string (null becomes empty), logs it under
 * ruleName and forwards it downstream, one output per input.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FJStateModelCutStringFlowMapCollector(
  private val downstream: FlowCollector<String>,
  private val ruleName: String
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    val string = value.orEmpty()
    Timber.tag(FJStateModel.TAG).d("($ruleName) String value -> $string")
    downstream.emit(string)
  }
}
