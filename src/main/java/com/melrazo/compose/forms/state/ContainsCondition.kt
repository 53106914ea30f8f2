/*
 * Reports whether the field value occurs inside the limitation value and logs the check under the
 * rule name.
 */
package com.melrazo.compose.forms.state

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class ContainsCondition(private val ruleName: String) : suspend (String?, String?) -> Boolean {
    override suspend fun invoke(limitationValue: String?, fieldValue: String?): Boolean {
        // A null on either side gives false; for example, "abc" with field "bc" gives true, and
        // "abc" with field "bd" gives false.
        val result = (limitationValue != null && fieldValue != null && limitationValue.contains(fieldValue))
        Timber.tag(TAG).d("($ruleName) $limitationValue.contains($fieldValue) -> $result")
        return result
    }
}
