/*
 * Exposes a nullable string flow as a Flow<String> by collecting it through a new
 * FJStateModelCutStringFlowMapCollector, tagged with ruleName, each time it is collected.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FJStateModelCutStringFlowMap(
  private val upstream: Flow<String?>,
  private val ruleName: String
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(FJStateModelCutStringFlowMapCollector(collector, ruleName))
  }
}
