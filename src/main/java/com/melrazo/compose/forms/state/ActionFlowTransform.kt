/*
 * Shifts a pair so its second value becomes previous, e.g. (false,true) plus false gives
 * (true,false).
 */
package com.melrazo.compose.forms.state

class ActionFlowTransform {

    operator fun invoke(previous: Pair<Boolean, Boolean>, current: Boolean): Pair<Boolean, Boolean> {
        val (_, lastState) = previous
        return lastState to current
    }
}
