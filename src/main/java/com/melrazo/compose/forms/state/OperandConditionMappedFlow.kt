/*
 * Turns a flow of optional strings into a flow of booleans by routing each collection through
 * FieldConditionMappedCollector, which maps every value.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OperandConditionMappedFlow(
    private val flow: Flow<String?>,
    private val ruleName: String,
) : Flow<Boolean> {
    /**
     * Nothing runs until this is collected, and each collect subscribes to the upstream flow
     * again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FieldConditionMappedCollector(collector, ruleName))
    }
}
