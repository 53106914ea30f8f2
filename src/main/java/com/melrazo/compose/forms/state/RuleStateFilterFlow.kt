/*
 * Wraps an upstream flow of view states; every collect starts its own upstream collection and
 * routes each emitted state through a FilterCollector bound to ruleName.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes the upstream states through FilterCollector, which decides per rule name what reaches the collector.
class RuleStateFilterFlow(
    private val upstream: Flow<IFJViewState>,
    private val ruleName: String
) : Flow<IFJViewState> {

    override suspend fun collect(collector: FlowCollector<IFJViewState>) {
        upstream.collect(FilterCollector(collector, ruleName))
    }
}
