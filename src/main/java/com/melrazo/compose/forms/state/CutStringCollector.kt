/*
 * Converts each field state into a string or null, logs it under the rule name, and passes it
 * downstream. Text fields give their text, and selection fields give the value of their chosen
 * entry.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class CutStringCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val ruleName: String,
) : FlowCollector<IFJViewState> {
    override suspend fun emit(value: IFJViewState) {
        // A checkbox yields "true" or "false", and dates are rendered with toString. Selection
        // fields give null when nothing is selected. The when has no else branch, so every state
        // type must be listed.
        val number: String? = when (value) {
            is FJAttachFieldState -> null
            is FJCheckboxState -> value.isChecked.toString()
            is FJColState -> null
            is FJDateFieldState -> value.date?.toString()
            is FJEmailFieldState -> value.text
            is FJEnumFieldState -> value.selectedKey
            is FJFieldGroupState -> null
            is FJFormTextState -> null
            is FJMultipleSelectFieldState -> null
            is FJNumberFieldState -> value.text
            is FJPrrReferenceFieldState -> value.selectedItem?.value
            is FJProfilingReferenceState -> null
            is FJRadioButtonState -> value.selectedButton?.value
            is FJReferenceFieldState -> value.selectedItem?.value
            is FJRowState -> null
            is FJSignatureFieldState -> value.selectedSign?.value
            is FJSingleTabState -> null
            is FJStepState -> null
            is FJSznFilterReferenceState -> null
            is FJTableState -> null
            is FJTabsState -> null
            is FJTextFieldState -> value.text
            is FJTimeState -> value.date?.toString()
            is FJTimestampState -> value.date?.toString()
            is FJFormUnknownState -> null
        }
        Timber.tag(FJStateModel.TAG).d("($ruleName) String field -> $number")
        // Null is forwarded too, keeping exactly one output per input state.
        downstream.emit(number)
    }
}
