/*
 * Combines several boolean flows into one that emits true only while every source's latest value
 * is true, logging each combined set under the rule name.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class LogicOpAndFlow(
    private val flowArray: Array<Flow<Boolean>>,
    private val ruleName: String,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine emits nothing until every flow has emitted once.
        combine(
            flows = flowArray.toList()
        ) { flags: Array<Boolean> ->

            // 全ての flag が true → true
            Timber.tag(FJStateModel.TAG).d("(${ruleName}) AND conditions = ${flags.joinToString(",")}")
            flags.all { it }

        }.collect(collector)
    }

}
