/*
 * Casts each upstream value to String?, turns it into a Boolean and logs under ruleName before
 * forwarding.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OperandConditionCollector<T>(
  val downstream: FlowCollector<Boolean>,
  val ruleName: String,
) : FlowCollector<T> {

  override suspend fun emit(value: T) = (value as String?).let {
    Timber.tag(FJStateModel.TAG).d("($ruleName) $it != null -> ${it != null}")
    // True unless null or exactly "false", so "FALSE" or "0" still yield true.
    downstream.emit(it != null && it != "false")
  }
}
