/*
 * Maps each upstream string to whether it is unset, then forwards that boolean downstream and logs
 * each step under the rule name.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class FieldConditionMappedCollector(
    private val collector: FlowCollector<Boolean>,
    private val ruleName: String,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = value.let {
        // A missing value or the string "false" both count as unset
        val result = it == null || it == false.toString()
        // The log records only the null check, so the string "false" logs false while true is
        // emitted.
        Timber.tag(TAG).d("($ruleName) $it == null -> ${it == null}")
        // Emission suspends until the downstream collector has handled the value, which keeps
        // upstream order intact.
        collector.emit(result)
    }
}
