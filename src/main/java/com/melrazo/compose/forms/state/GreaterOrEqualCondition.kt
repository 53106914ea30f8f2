/*
 * Returns true only when both decimals are present and the field value reaches or exceeds the
 * limitation value, and logs the comparison.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class GreaterOrEqualCondition(private val ruleName: String) : suspend (BigDecimal?, BigDecimal?) -> Boolean {
    override suspend fun invoke(limitationValue: BigDecimal?, fieldValue: BigDecimal?): Boolean {
        // Because compareTo ignores scale, 2.00 >= 2 is true, and a null on either side gives
        // false.
        val result = limitationValue != null && fieldValue != null && fieldValue >= limitationValue
        Timber.tag(TAG).d("($ruleName) $fieldValue >= $limitationValue -> $result")
        return result
    }
}
