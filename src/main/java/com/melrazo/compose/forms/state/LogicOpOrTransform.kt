/*
 * Emits true when any slot in the array is true; null slots count as false.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

class LogicOpOrTransform {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, array: Array<out Boolean?>) {

        // 1つでも true → true
        collector.emit(array.any { it == true })
    }
}
