/*
 * Emits the current wall-clock time, in epoch milliseconds, as one BigDecimal per call.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitCurrentTimeOperand(collector: FlowCollector<in BigDecimal>) =
  System.currentTimeMillis().toBigDecimal().run { collector.emit(this) }
