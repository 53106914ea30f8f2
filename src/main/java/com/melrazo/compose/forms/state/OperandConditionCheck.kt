/*
 * Builds a suspending predicate for the named rule that compares BigDecimal values numerically and
 * logs each outcome.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import timber.log.Timber

// True only when both operands are present and the second one is less than the first.
internal fun operandConditionCheck(ruleName: String): suspend (BigDecimal?, BigDecimal?) -> Boolean =
    { operand1: BigDecimal?, operand2: BigDecimal? ->
        (operand1 != null && operand2 != null && (operand2 < operand1)).also {
            // The log shows null operands, which always yield false.
            Timber.tag(FJStateModel.TAG).d("($ruleName) $operand2 < $operand1 -> $it")
        }
    }
