/*
 * Builds a visible copy of any form view state with its sources cleared, by matching on the
 * concrete state type and calling that type's own copy with named arguments. Almost every branch
 * sets visible to true and sources to an empty set. Checkbox states also get enabled set to true.
 * Unknown-form states only lose their sources and keep their current visibility. The receiver
 * itself is left unchanged, and the caller uses the returned state in its place.
 */
package com.melrazo.compose.forms.state

/**
 * Returns a copy of the state that is made visible and detached from its sources.
 */
fun IFJViewState.enableAlternative(): IFJViewState {
    // Each concrete state type needs its own branch because copy is called per type, and there is
    // no else arm, so a new state type needs a branch here. For example, a hidden, disabled
    // checkbox with sources {"a", "b"} comes back visible and enabled, with sources {}.
    return when (this) {
        is FJAttachFieldState -> copy(visible = true, sources = emptySet())
        is FJCheckboxState -> copy(visible = true, readonly = false, sources = emptySet())
        is FJColState -> copy(visible = true, sources = emptySet())
        is FJDateFieldState -> copy(visible = true, sources = emptySet())
        is FJEmailFieldState -> copy(visible = true, sources = emptySet())
        is FJEnumFieldState -> copy(visible = true, sources = emptySet())
        is FJFieldGroupState -> copy(visible = true, sources = emptySet())
        is FJFormTextState -> copy(visible = true, sources = emptySet())
        is FJMultipleSelectFieldState -> copy(visible = true, sources = emptySet())
        is FJNumberFieldState -> copy(visible = true, sources = emptySet())
        is FJPrrReferenceFieldState -> copy(visible = true, sources = emptySet())
        is FJRadioButtonState -> copy(visible = true, sources = emptySet())
        is FJReferenceFieldState -> copy(visible = true, sources = emptySet())
        is FJRowState -> copy(visible = true, sources = emptySet())
        is FJSignatureFieldState -> copy(visible = true, sources = emptySet())
        is FJSingleTabState -> copy(visible = true, sources = emptySet())
        is FJStepState -> copy(visible = true, sources = emptySet())
        is FJSznFilterReferenceState -> copy(visible = true, sources = emptySet())
        is FJTableState -> copy(visible = true, sources = emptySet())
        is FJTabsState -> copy(visible = true, sources = emptySet())
        is FJTextFieldState -> copy(visible = true, sources = emptySet())
        is FJTimeState -> copy(visible = true, sources = emptySet())
        is FJTimestampState -> copy(visible = true, sources = emptySet())
        is FJProfilingReferenceState -> copy(visible = true, sources = emptySet())
        is FJFormUnknownState -> copy(sources = emptySet())
    }
}
