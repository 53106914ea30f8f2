/*
 * Negates each upstream value before forwarding it downstream; a null or non-Boolean value fails
 * the cast.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

class LogicOpMappedCollector<T>(
  val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

  override suspend fun emit(value: T) = downstream.emit(!(value as Boolean))
}
