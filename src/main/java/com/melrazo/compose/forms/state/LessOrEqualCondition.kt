/*
 * Returns true only when both decimals are present and the field value does not exceed the
 * limitation value, and logs the comparison.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class LessOrEqualCondition(private val ruleName: String) : suspend (BigDecimal?, BigDecimal?) -> Boolean {
    override suspend fun invoke(limitationValue: BigDecimal?, fieldValue: BigDecimal?): Boolean {
        // For a limit of 10 and a field of 9.5 this is true, and for a field of 10.01 it is false.
        val result = limitationValue != null && fieldValue != null && fieldValue <= limitationValue
        Timber.tag(TAG).d("($ruleName) $fieldValue <= $limitationValue -> $result")
        return result
    }
}
