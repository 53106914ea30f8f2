/*
 * Checks whether two optional strings are equal and logs both operands and the result under the
 * rule name.
 */
package com.melrazo.compose.forms.state

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class EqualsCondition(private val ruleName: String) : suspend (String?, String?) -> Boolean {
    override suspend fun invoke(p1: String?, p2: String?): Boolean {
        // Two nulls count as equal here, and a null never equals a non-null string.
        return (p1 == p2).also {
            Timber.tag(TAG).d("($ruleName) $p1 == $p2 -> $it")
        }
    }
}
