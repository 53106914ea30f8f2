/*
 * Maps each (previous, current) flag pair from upstream to a list of form actions, applied through
 * the model when current is true and reverted when it is false after a known value.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionFlow(
    private val upstream: Flow<Pair<Boolean?, Boolean?>>,
    private val model: FJStateModel,
    private val actions: List<IFJRuleActionObject>,
    private val ruleName: String,
    private val parentName: String,
) : Flow<List<Pair<IFJForm, suspend () -> Unit>>> {

    override suspend fun collect(collector: FlowCollector<List<Pair<IFJForm, suspend () -> Unit>>>) {
        upstream.collect { (previous, value) ->

            val output: List<Pair<IFJForm, suspend () -> Unit>> = if (value == true) {
                model.applyActions(actions, ruleName, parentName)
            } else if (previous != null && value == false) {   // 前回の状態がある場合のみ元に戻す
                model.revertActions(actions, ruleName)
            } else {
                // Null current, or false with a null previous, yields an empty list instead of a
                // revert.
                emptyList()
            }

            // 常に emit
            collector.emit(output)
        }
    }
}
