/*
 * Reduces each form view state to the one value a rule reads from it, logs that value under
 * ruleName, and forwards it downstream.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FJStateModelCutValueFlowMapCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val ruleName: String
) : FlowCollector<T> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    // Every upstream value must be a non-null IFJViewState, otherwise this cast throws.
    val state = value as IFJViewState
    // The when has no else branch, so every state type must be listed here; a new state type will
    // not compile until it is added.
    val field: Any? =
      when (state) {
        // Text fields pass the state itself downstream
        is FJTextFieldState -> state
        is FJReferenceFieldState -> state.selectedItem
        is FJPrrReferenceFieldState -> state.selectedItem
        is FJEnumFieldState -> state.selectedKey
        is FJSignatureFieldState -> state.selectedSign
        is FJCheckboxState -> state.isChecked
        is FJRadioButtonState -> state.selectedButton
        is FJNumberFieldState -> state.text
        is FJEmailFieldState -> state.text
        is FJDateFieldState -> state.date
        is FJTimeState -> state.date
        is FJTimestampState -> state.date
        is FJFormTextState,
        is FJSingleTabState,
        is FJTabsState,
        is FJStepState,
        is FJFieldGroupState,
        is FJTableState,
        is FJColState,
        is FJRowState,
        is FJAttachFieldState,
        is FJMultipleSelectFieldState,
        is FJSznFilterReferenceState,
        is FJFormUnknownState,
        is FJProfilingReferenceState -> null
      }
    // Null reaches downstream both for the listed non-input states and when a field's own value is
    // null, so downstream cannot tell these apart.
    Timber.tag(FJStateModel.TAG).d("($ruleName) String field -> $field")
    downstream.emit(field)
  }
}
