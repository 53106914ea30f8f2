/*
 * Checks that the limitation value differs from the field value and logs both operands and the
 * outcome under the rule name.
 */
package com.melrazo.compose.forms.state

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class NotEqualsCondition(private val ruleName: String): suspend (String?, String?) -> Boolean {

    override suspend fun invoke(limitationValue: String?, fieldValue: String?): Boolean {
        // A null against a non-null counts as different, while two nulls do not.
        return (limitationValue != fieldValue).also {
            Timber.tag(TAG).d("($ruleName) $limitationValue != $fieldValue -> $it")
        }
    }
}
