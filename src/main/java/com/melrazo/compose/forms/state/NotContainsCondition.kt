/*
 * Reports whether the field value is absent from the limitation value and logs the check under the
 * rule name.
 */
package com.melrazo.compose.forms.state

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class NotContainsCondition(private val ruleName: String) : suspend (String?, String?) -> Boolean {
    override suspend fun invoke(limitationValue: String?, fieldValue: String?): Boolean {
        // This is not the exact negation of ContainsCondition: a null on either side gives true
        // here and false there.
        val result = limitationValue == null || fieldValue == null || !limitationValue.contains(fieldValue)
        Timber.tag(TAG).d("($ruleName) $limitationValue.notContains($fieldValue) -> $result")
        return result
    }
}
