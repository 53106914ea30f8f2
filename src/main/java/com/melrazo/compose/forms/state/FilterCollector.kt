/*
 * The collector behind RuleStateFilterFlow: hands each view state to ruleStateFilter, which lets
 * through only states that are not reverts and that the rule itself did not produce.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    downstream: FlowCollector<IFJViewState>,
    ruleName: String
) : FlowCollector<IFJViewState> {
    private val filter = ruleStateFilter(downstream, ruleName)

    override suspend fun emit(value: IFJViewState) {
        filter(value)
    }
}
