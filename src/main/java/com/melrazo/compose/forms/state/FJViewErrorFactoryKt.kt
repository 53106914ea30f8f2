/*
 * Produces updated copies of form view states. One function attaches an error built from a server
 * response item, one clears the error, and one empties the rule sources. Each dispatches
 * through a `when` expression over the concrete state types and calls that type's `copy` with a
 * single changed field. The receiver is left as is, so callers must keep the returned state. The
 * `when` has no else branch, so a new state type needs a branch in all three functions.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.api.FJResponseResultErrorItem

/**
 * Builds the error through asViewError, which keeps the item's message, maps its severity through
 * asViewErrorLevel and passes null as the third value. A severity of "WARN" is lowercased to
 * "warn" and gives Warning, "fatal" gives Other, and a missing severity leaves the level null. Any
 * error already on the state is replaced, not merged, so after repeated calls only the latest item
 * survives.
 */
internal fun IFJViewState.setError(error: FJResponseResultErrorItem): IFJViewState = when (val state = this) {
    is FJColState -> state.copy(error = error.asViewError())
    is FJTableState -> state.copy(error = error.asViewError())
    is FJTextFieldState -> state.copy(error = error.asViewError())
    is FJCheckboxState -> state.copy(error = error.asViewError())
    is FJEnumFieldState -> state.copy(error = error.asViewError())
    is FJRadioButtonState -> state.copy(error = error.asViewError())
    is FJPrrReferenceFieldState -> state.copy(error = error.asViewError())
    is FJFieldGroupState -> state.copy(error = error.asViewError())
    is FJNumberFieldState -> state.copy(error = error.asViewError())
    is FJSingleTabState -> state.copy(error = error.asViewError())
    is FJSignatureFieldState -> state.copy(error = error.asViewError())
    is FJSznFilterReferenceState -> state.copy(error = error.asViewError())
    is FJProfilingReferenceState -> state.copy(error = error.asViewError())
    is FJFormUnknownState -> state.copy(error = error.asViewError())
    is FJEmailFieldState -> state.copy(error = error.asViewError())
    is FJDateFieldState -> state.copy(error = error.asViewError())
    is FJFormTextState -> state.copy(error = error.asViewError())
    is FJReferenceFieldState -> state.copy(error = error.asViewError())
    is FJMultipleSelectFieldState -> state.copy(error = error.asViewError())
    is FJTimestampState -> state.copy(error = error.asViewError())
    is FJTabsState -> state.copy(error = error.asViewError())
    is FJTimeState -> state.copy(error = error.asViewError())
    is FJAttachFieldState -> state.copy(error = error.asViewError())
    is FJStepState -> state.copy(error = error.asViewError())
    is FJRowState -> state.copy(error = error.asViewError())
}

/**
 * Sets error to null whatever it held before. A state that had no error still comes back as a new
 * copy with the same field values.
 */
internal fun IFJViewState.removeError(): IFJViewState = when (val state = this) {
    is FJColState -> state.copy(error = null)
    is FJTableState -> state.copy(error = null)
    is FJTextFieldState -> state.copy(error = null)
    is FJCheckboxState -> state.copy(error = null)
    is FJEnumFieldState -> state.copy(error = null)
    is FJRadioButtonState -> state.copy(error = null)
    is FJPrrReferenceFieldState -> state.copy(error = null)
    is FJFieldGroupState -> state.copy(error = null)
    is FJNumberFieldState -> state.copy(error = null)
    is FJSingleTabState -> state.copy(error = null)
    is FJSignatureFieldState -> state.copy(error = null)
    is FJSznFilterReferenceState -> state.copy(error = null)
    is FJProfilingReferenceState -> state.copy(error = null)
    is FJFormUnknownState -> state.copy(error = null)
    is FJEmailFieldState -> state.copy(error = null)
    is FJDateFieldState -> state.copy(error = null)
    is FJFormTextState -> state.copy(error = null)
    is FJReferenceFieldState -> state.copy(error = null)
    is FJMultipleSelectFieldState -> state.copy(error = null)
    is FJTimestampState -> state.copy(error = null)
    is FJTabsState -> state.copy(error = null)
    is FJTimeState -> state.copy(error = null)
    is FJAttachFieldState -> state.copy(error = null)
    is FJStepState -> state.copy(error = null)
    is FJRowState -> state.copy(error = null)
}

/**
 * Only the rule sources are emptied; error and every other field are copied unchanged, so a state
 * that shows an error keeps it after this call. Calling it on a state whose rules are already
 * empty returns a copy with the same values.
 */
internal fun IFJViewState.resetRuleSources(): IFJViewState = when (val state = this) {
    is FJColState -> state.copy(sources = emptySet())
    is FJTableState -> state.copy(sources = emptySet())
    is FJTextFieldState -> state.copy(sources = emptySet())
    is FJCheckboxState -> state.copy(sources = emptySet())
    is FJEnumFieldState -> state.copy(sources = emptySet())
    is FJRadioButtonState -> state.copy(sources = emptySet())
    is FJPrrReferenceFieldState -> state.copy(sources = emptySet())
    is FJFieldGroupState -> state.copy(sources = emptySet())
    is FJNumberFieldState -> state.copy(sources = emptySet())
    is FJSingleTabState -> state.copy(sources = emptySet())
    is FJSignatureFieldState -> state.copy(sources = emptySet())
    is FJSznFilterReferenceState -> state.copy(sources = emptySet())
    is FJProfilingReferenceState -> state.copy(sources = emptySet())
    is FJFormUnknownState -> state.copy(sources = emptySet())
    is FJEmailFieldState -> state.copy(sources = emptySet())
    is FJDateFieldState -> state.copy(sources = emptySet())
    is FJFormTextState -> state.copy(sources = emptySet())
    is FJReferenceFieldState -> state.copy(sources = emptySet())
    is FJMultipleSelectFieldState -> state.copy(sources = emptySet())
    is FJTimestampState -> state.copy(sources = emptySet())
    is FJTabsState -> state.copy(sources = emptySet())
    is FJTimeState -> state.copy(sources = emptySet())
    is FJAttachFieldState -> state.copy(sources = emptySet())
    is FJStepState -> state.copy(sources = emptySet())
    is FJRowState -> state.copy(sources = emptySet())
}
