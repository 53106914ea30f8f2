/*
 * Converts a stream of form field states into a stream of numbers. Each state becomes a BigDecimal
 * or null, is logged under the rule name, and is passed to the downstream collector. Only
 * checkbox, number, text, date, time and timestamp states yield numbers.
 */
package com.melrazo.compose.forms.state

import java.math.BigDecimal

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class CutNumberCollector<T>(
    private val downstream: FlowCollector<BigDecimal?>,
    private val ruleName: String,
) : FlowCollector<IFJViewState> {
    override suspend fun emit(value: IFJViewState) {
        // The when has no else branch, so it must list every state type. A checkbox gives 1 when
        // checked and 0 otherwise. Dates pass their stored value through BigDecimal.valueOf. Text
        // that is not a valid decimal, such as "12a", becomes null.
        val number = when (value) {
            is FJAttachFieldState -> null
            is FJCheckboxState -> BigDecimal.valueOf(
                if (value.isChecked) 1L else 0L
            )

            is FJColState -> null
            is FJDateFieldState -> value.date?.let { BigDecimal.valueOf(it) }
            is FJEmailFieldState -> null
            is FJEnumFieldState -> null
            is FJFieldGroupState -> null
            is FJFormTextState -> null
            is FJMultipleSelectFieldState -> null
            is FJNumberFieldState -> value.text?.toBigDecimalOrNull()
            is FJPrrReferenceFieldState -> null
            is FJProfilingReferenceState -> null
            is FJRadioButtonState -> null
            is FJReferenceFieldState -> null
            is FJRowState -> null
            is FJSignatureFieldState -> null
            is FJSingleTabState -> null
            is FJStepState -> null
            is FJSznFilterReferenceState -> null
            is FJTableState -> null
            is FJTabsState -> null
            is FJTextFieldState -> value.text?.toBigDecimalOrNull()
            is FJTimeState -> value.date?.let { BigDecimal.valueOf(it) }
            is FJTimestampState -> value.date?.let { BigDecimal.valueOf(it) }
            is FJFormUnknownState -> null
        }
        Timber.tag(FJStateModel.TAG).d("($ruleName) Num field -> $number")
        // Null is forwarded rather than dropped, so every incoming state yields exactly one
        // downstream value.
        downstream.emit(number)
    }
}
