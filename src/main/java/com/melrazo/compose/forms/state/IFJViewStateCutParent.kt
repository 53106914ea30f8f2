/*
 * Reads the key of the selected dictionary item from a view state, a value that only
 * reference-field states supply. The call matches on the concrete state type.
 * FJReferenceFieldState returns the key of its selectedItem, and every other listed type throws
 * NotImplementedError, so callers must pass only reference-field states or be ready to catch that
 * error.
 */
package com.melrazo.compose.forms.state

/**
 * Returns the key of the selected dictionary item; implemented only for reference fields.
 */
fun IFJViewState.cutDictionaryParent(): String? {
    // A null result is normal and means no item is selected, which is different from the thrown
    // error for unsupported types. For example, a reference field whose selectedItem is null
    // yields null, while an FJTableState throws.
    return when (this) {
        is FJAttachFieldState -> throw NotImplementedError()
        is FJCheckboxState -> throw NotImplementedError()
        is FJColState -> throw NotImplementedError()
        is FJDateFieldState -> throw NotImplementedError()
        is FJEmailFieldState -> throw NotImplementedError()
        is FJEnumFieldState -> throw NotImplementedError()
        is FJFieldGroupState -> throw NotImplementedError()
        is FJFormTextState -> throw NotImplementedError()
        is FJMultipleSelectFieldState -> throw NotImplementedError()
        is FJNumberFieldState -> throw NotImplementedError()
        is FJPrrReferenceFieldState -> throw NotImplementedError()
        is FJRadioButtonState -> throw NotImplementedError()
        is FJReferenceFieldState -> selectedItem?.key
        is FJRowState -> throw NotImplementedError()
        is FJSignatureFieldState -> throw NotImplementedError()
        is FJSingleTabState -> throw NotImplementedError()
        is FJStepState -> throw NotImplementedError()
        is FJSznFilterReferenceState -> throw NotImplementedError()
        is FJTableState -> throw NotImplementedError()
        is FJTabsState -> throw NotImplementedError()
        is FJTextFieldState -> throw NotImplementedError()
        is FJTimeState -> throw NotImplementedError()
        is FJTimestampState -> throw NotImplementedError()
        is FJProfilingReferenceState -> throw NotImplementedError()
        is FJFormUnknownState -> throw NotImplementedError()
    }
}
