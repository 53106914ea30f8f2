/*
 * Adapts any upstream flow for OperandConditionCollector; upstream values must be String or null,
 * or the cast in the collector fails.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上流の値が null でも "false" でもない場合に真を、それ以外は偽を流す Flow
 *
 * @param ruleName 識別名
 */
class OperandConditionFlow(
  val upstream: Flow<*>,
  val ruleName: String,
) : Flow<Boolean> {

  /**
   * Each collect starts a separate upstream collection, so the flow stays cold.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) =
    upstream.collect(OperandConditionCollector(collector, ruleName))
}
