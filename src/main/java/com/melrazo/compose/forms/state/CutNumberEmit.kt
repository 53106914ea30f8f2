/*
 * Emits a constant number for a rule, logging it first so it appears alongside field values.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<BigDecimal?>.cutNumberEmit(
    ruleName: String,
    value: BigDecimal,
) {
    Timber.tag(FJStateModel.TAG).d("($ruleName) Num value -> $value")
    emit(value)
}
