/*
 * Compares two optional decimals and returns true only when both are present and the field value
 * is strictly above the limitation value.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import timber.log.Timber
import com.melrazo.compose.forms.state.FJStateModel.Companion.TAG

internal class GreaterCondition(private val ruleName: String) : suspend (BigDecimal?, BigDecimal?) -> Boolean {
    override suspend fun invoke(limitationValue: BigDecimal?, fieldValue: BigDecimal?): Boolean {
        // The comparison goes through compareTo, which ignores scale, so a field of 2.0 against a
        // limit of 2 gives false.
        val result = limitationValue != null && fieldValue != null && fieldValue > limitationValue
        Timber.tag(TAG).d("($ruleName) $fieldValue > $limitationValue -> $result")
        return result
    }
}
