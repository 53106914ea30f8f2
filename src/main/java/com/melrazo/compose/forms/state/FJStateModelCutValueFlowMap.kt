/*
 * Exposes a nullable view-state flow as a Flow<Any?> of extracted field values, passing each
 * collection through FJStateModelCutValueFlowMapCollector with ruleName.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FJStateModelCutValueFlowMap(
  private val upstream: Flow<IFJViewState?>,
  private val ruleName: String
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FJStateModelCutValueFlowMapCollector(collector, ruleName))
  }
}
