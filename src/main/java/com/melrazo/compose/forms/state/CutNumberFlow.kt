/*
 * Presents a flow of field states as a flow of numbers by routing each state through
 * CutNumberCollector.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CutNumberFlow(
    private val sourceFlow: Flow<IFJViewState>,
    private val ruleName: String,
) : Flow<BigDecimal?> {
    /**
     * Each collect call runs the source again with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<BigDecimal?>) {
        sourceFlow.collect(
            CutNumberCollector<IFJViewState>(collector, ruleName)
        )
    }
}
