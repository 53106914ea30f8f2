/*
 * Applies a rule action to a view state, and later undoes it. applyActionToState and
 * revertActionToState each log the call and return null for a null action. They then hand the
 * state to a private extension chosen by the state's runtime type. That extension builds its
 * result with copy, or returns null when the action does not apply to that type. Applying writes
 * one of visible, required or readonly and adds the rule name to sources. Reverting reads the same
 * flag from a fresh state built by the form, empties sources and sets revert on the result. Eight
 * of the types accept only VISIBLE and HIDDEN, and VALUE and FILTER return null for every type.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionType
import timber.log.Timber

/**
 * Entry point for applying one rule action. A non-null result is a new state carrying the changed
 * flag, with ruleName recorded in sources. A null result means nothing changed, for one of three
 * reasons: the action was null, the action does not apply to that type, or the state is
 * FJFormUnknownState.
 */
fun applyActionToState(actionType: FJRuleActionType?, state: IFJViewState, ruleName: String): IFJViewState? {
    // The log line is written before the null check, so a call with a null action is still logged
    // with its rule name and state.
    Timber.d("($ruleName) applyActionToState=$state")
    if (actionType == null) return null
    // This when is an expression with no else branch, so it only compiles while every subtype of
    // IFJViewState is listed. A new state type therefore needs a branch here and a matching one in
    // revertActionToState. FJFormUnknownState has no applyAction and always yields null.
    return when (state) {
        is FJAttachFieldState -> state.applyAction(actionType, ruleName)
        is FJCheckboxState -> state.applyAction(actionType, ruleName)
        is FJColState -> state.applyAction(actionType, ruleName)
        is FJDateFieldState -> state.applyAction(actionType, ruleName)
        is FJEmailFieldState -> state.applyAction(actionType, ruleName)
        is FJEnumFieldState -> state.applyAction(actionType, ruleName)
        is FJFieldGroupState -> state.applyAction(actionType, ruleName)
        is FJFormTextState -> state.applyAction(actionType, ruleName)
        is FJMultipleSelectFieldState -> state.applyAction(actionType, ruleName)
        is FJNumberFieldState -> state.applyAction(actionType, ruleName)
        is FJPrrReferenceFieldState -> state.applyAction(actionType, ruleName)
        is FJRadioButtonState -> state.applyAction(actionType, ruleName)
        is FJReferenceFieldState -> state.applyAction(actionType, ruleName)
        is FJRowState -> state.applyAction(actionType, ruleName)
        is FJSignatureFieldState -> state.applyAction(actionType, ruleName)
        is FJSingleTabState -> state.applyAction(actionType, ruleName)
        is FJStepState -> state.applyAction(actionType, ruleName)
        is FJSznFilterReferenceState -> state.applyAction(actionType, ruleName)
        is FJTableState -> state.applyAction(actionType, ruleName)
        is FJTabsState -> state.applyAction(actionType, ruleName)
        is FJTextFieldState -> state.applyAction(actionType, ruleName)
        is FJTimeState -> state.applyAction(actionType, ruleName)
        is FJTimestampState -> state.applyAction(actionType, ruleName)
        is FJProfilingReferenceState -> state.applyAction(actionType, ruleName)
        is FJFormUnknownState -> null
    }
}

/**
 * Sets one flag on a copy of this FJAttachFieldState and adds ruleName to sources; every other
 * property comes from the receiver through copy. Example: with visible=false and sources holding
 * "a", VISIBLE from rule "b" returns visible=true with sources holding "a" and "b".
 */
private fun FJAttachFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJAttachFieldState? =
    when (action) {
        // VISIBLE and HIDDEN write a fixed value rather than toggling. Applying VISIBLE twice
        // leaves visible=true, and the second call only adds ruleName to sources again.
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        // EDITABLE and READONLY both act on readonly, in opposite sense: EDITABLE writes false and
        // READONLY writes true.
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        // VALUE and FILTER change nothing here and return null, which applyActionToState passes
        // straight back to its caller.
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * FJCheckboxState takes the same six flag actions as the other field states. Example: with
 * required=false, REQUIRED from rule "r" gives required=true and adds "r". A later OPTIONAL from
 * rule "s" gives required=false and adds "s", so sources then names both rules.
 */
private fun FJCheckboxState.applyAction(action: FJRuleActionType, ruleName: String): FJCheckboxState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        // The REQUIRED and OPTIONAL branches touch only required; visible and readonly keep the
        // receiver's values.
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        // Both actions yield null, as no value or filter is handled for this type.
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null

    }

/**
 * Only visibility can change on FJColState. The two required actions, the two readonly actions,
 * VALUE and FILTER all return null. Such a rule aimed at this state changes no flag and leaves no
 * entry in sources.
 */
private fun FJColState.applyAction(action: FJRuleActionType, ruleName: String): FJColState? =
    when (action) {
        // Example: with visible=true, HIDDEN from rule "h" returns visible=false with "h" added to
        // sources.
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * FJDateFieldState follows the same table as the other field states. Each of the six flag actions
 * writes one of visible, required or readonly and adds ruleName to sources.
 */
private fun FJDateFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJDateFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        // Setting required does not look at visible, so a rule can mark a date field required
        // while it is hidden.
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJEmailFieldState. Example: with readonly=false, READONLY from rule "ro" returns
 * readonly=true with "ro" added to sources; EDITABLE afterwards writes readonly=false.
 */
private fun FJEmailFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJEmailFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        // This function assigns nothing on the receiver; the change exists only in the returned
        // state, so callers must keep the result.
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJEnumFieldState. No property other than visible, required, readonly and sources
 * is named in any copy call, so all others pass through unchanged.
 */
private fun FJEnumFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJEnumFieldState? =
    when (action) {
        // The rule name is added for every flag action. Sources therefore lists each rule that
        // changed any flag of this state, with nothing showing which flag it touched.
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * FJFieldGroupState accepts only VISIBLE and HIDDEN. Example: HIDDEN from rule "g" returns
 * visible=false with "g" in sources, while REQUIRED from any rule returns null.
 */
private fun FJFieldGroupState.applyAction(action: FJRuleActionType, ruleName: String): FJFieldGroupState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        // Every action in this list has no effect on this type and shares one null branch.
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Only visibility changes on FJFormTextState. VISIBLE and HIDDEN write visible and add ruleName to
 * sources, and all other actions return null.
 */
private fun FJFormTextState.applyAction(action: FJRuleActionType, ruleName: String): FJFormTextState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJMultipleSelectFieldState. Example: with required=true, OPTIONAL from rule "o"
 * returns required=false with "o" added; visible and readonly come through copy unchanged.
 */
private fun FJMultipleSelectFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJMultipleSelectFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        // No action in this function sets a field value, so VALUE returns null just like FILTER.
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJNumberFieldState. The written value depends only on the action, not on the
 * current flag. Applying HIDDEN to a state that already has visible=false still returns a new
 * state and adds ruleName.
 */
private fun FJNumberFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJNumberFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJPrrReferenceFieldState, the same shape as the other field states. A change to
 * one type's branches is not mirrored in the other types or in the matching revertAction.
 */
private fun FJPrrReferenceFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJPrrReferenceFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJRadioButtonState. Example: with readonly=true, EDITABLE from rule "e" returns
 * readonly=false with "e" added to sources.
 */
private fun FJRadioButtonState.applyAction(action: FJRuleActionType, ruleName: String): FJRadioButtonState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJReferenceFieldState. This function alters nothing beyond the three flags and
 * sources, and FILTER returns null here as for every type.
 */
private fun FJReferenceFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJReferenceFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Only visibility changes on FJRowState. Example: with visible=false, VISIBLE from rule "v"
 * returns visible=true with "v" added, while OPTIONAL returns null.
 */
private fun FJRowState.applyAction(action: FJRuleActionType, ruleName: String): FJRowState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJSignatureFieldState. Example: with required=false, REQUIRED from rule "s"
 * returns required=true with "s" added; readonly and visible are unchanged.
 */
private fun FJSignatureFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJSignatureFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Only visibility changes on FJSingleTabState. HIDDEN writes visible=false and adds ruleName, and
 * every other action returns null.
 */
private fun FJSingleTabState.applyAction(action: FJRuleActionType, ruleName: String): FJSingleTabState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Only visibility changes on FJStepState, in the same shape as FJSingleTabState. READONLY returns
 * null here, so readonly rules have no effect on this type.
 */
private fun FJStepState.applyAction(action: FJRuleActionType, ruleName: String): FJStepState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJSznFilterReferenceState. FILTER returns null even for this type, so this
 * function applies no filter; only visible, required and readonly can change.
 */
private fun FJSznFilterReferenceState.applyAction(action: FJRuleActionType, ruleName: String): FJSznFilterReferenceState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Only visibility changes on FJTableState. Example: with visible=true, HIDDEN from rule "t"
 * returns visible=false with "t" added, while EDITABLE returns null.
 */
private fun FJTableState.applyAction(action: FJRuleActionType, ruleName: String): FJTableState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Only visibility changes on FJTabsState. Only this state's own visible is written; no other
 * state's flags are read or set.
 */
private fun FJTabsState.applyAction(action: FJRuleActionType, ruleName: String): FJTabsState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJTextFieldState. Example: start with visible=true and required=false, apply
 * REQUIRED from "r1", then apply HIDDEN from "r2" to that result. The outcome is visible=false,
 * required=true, with sources holding "r1" and "r2".
 */
private fun FJTextFieldState.applyAction(action: FJRuleActionType, ruleName: String): FJTextFieldState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJTimeState. Example: with visible=false, VISIBLE from rule "t1" returns
 * visible=true with "t1" added, and required and readonly are carried over.
 */
private fun FJTimeState.applyAction(action: FJRuleActionType, ruleName: String): FJTimeState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJTimestampState. Example: with readonly=false, READONLY from rule "lock" returns
 * readonly=true with "lock" added to sources.
 */
private fun FJTimestampState.applyAction(action: FJRuleActionType, ruleName: String): FJTimestampState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Flag table for FJProfilingReferenceState, the last type handled. Example: with required=true,
 * OPTIONAL from rule "p" returns required=false with "p" added.
 */
private fun FJProfilingReferenceState.applyAction(action: FJRuleActionType, ruleName: String): FJProfilingReferenceState? =
    when (action) {
        FJRuleActionType.VISIBLE -> copy(visible = true, sources = sources + ruleName)
        FJRuleActionType.HIDDEN -> copy(visible = false, sources = sources + ruleName)
        FJRuleActionType.REQUIRED -> copy(required = true, sources = sources + ruleName)
        FJRuleActionType.OPTIONAL -> copy(required = false, sources = sources + ruleName)
        FJRuleActionType.EDITABLE -> copy(readonly = false, sources = sources + ruleName)
        FJRuleActionType.READONLY -> copy(readonly = true, sources = sources + ruleName)
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }

/**
 * Undoes a flag change by restoring the default the form produces. It logs, returns null for a
 * null action, then dispatches on the runtime type of state to the matching revertAction. Most of
 * those cast form.createFormState() to the state's own type, so form must create a state of that
 * same concrete type.
 */
fun revertActionToState(actionType: FJRuleActionType?, state: IFJViewState, form: IFJForm): IFJViewState? {
    // This log prints the form and the action but not the state, unlike the log in
    // applyActionToState.
    Timber.d("($form) revert $actionType")
    // A null action returns before form is used, so createFormState is not called.
    if (actionType == null) return null
    // Exhaustive over IFJViewState like the dispatch in applyActionToState. FJFormUnknownState
    // again yields null.
    return when (state) {
        is FJAttachFieldState -> state.revertAction(actionType, form)
        is FJCheckboxState -> state.revertAction(actionType, form)
        is FJColState -> state.revertAction(actionType, form)
        is FJDateFieldState -> state.revertAction(actionType, form)
        is FJEmailFieldState -> state.revertAction(actionType, form)
        is FJEnumFieldState -> state.revertAction(actionType, form)
        is FJFieldGroupState -> state.revertAction(actionType, form)
        is FJFormTextState -> state.revertAction(actionType, form)
        is FJMultipleSelectFieldState -> state.revertAction(actionType, form)
        is FJNumberFieldState -> state.revertAction(actionType, form)
        is FJPrrReferenceFieldState -> state.revertAction(actionType, form)
        is FJRadioButtonState -> state.revertAction(actionType, form)
        is FJReferenceFieldState -> state.revertAction(actionType, form)
        is FJRowState -> state.revertAction(actionType, form)
        is FJSignatureFieldState -> state.revertAction(actionType, form)
        is FJSingleTabState -> state.revertAction(actionType, form)
        is FJStepState -> state.revertAction(actionType, form)
        is FJSznFilterReferenceState -> state.revertAction(actionType, form)
        is FJTableState -> state.revertAction(actionType, form)
        is FJTabsState -> state.revertAction(actionType, form)
        is FJTextFieldState -> state.revertAction(actionType, form)
        is FJTimeState -> state.revertAction(actionType, form)
        is FJTimestampState -> state.revertAction(actionType, form)
        is FJProfilingReferenceState -> state.revertAction(actionType, form)
        is FJFormUnknownState -> null
    }
}

/**
 * Restores the flag governed by the action's pair to its value in a fresh default state from form,
 * so reverting VISIBLE and reverting HIDDEN do the same thing. Example: default visible=true,
 * current visible=false with sources holding "r". Reverting HIDDEN gives visible=true, empty
 * sources and revert=true.
 */
private fun FJAttachFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJAttachFieldState? {
    // The as cast throws ClassCastException if form creates a different state type. It runs before
    // the action is examined, so even VALUE and FILTER reach it.
    val formState = form.createFormState() as FJAttachFieldState
    // ?.apply sets revert only when this when produced a state. apply returns that same object, so
    // the flag is set on what is returned.
    return when (action) {
        // Sources is reset to empty rather than losing one name. After any revert the state lists
        // no rule at all, including rules that changed other flags.
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        // Restores required from the default, whichever of REQUIRED or OPTIONAL was applied.
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        // Restores readonly from the default for both EDITABLE and READONLY.
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        // For VALUE and FILTER the result is null, so ?.apply is skipped and nothing sets revert.
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * Reverts FJCheckboxState the same way: the value comes from the fresh default, not from the
 * inverse of the applied action. Example: default required=false, current required=true after
 * REQUIRED. Reverting REQUIRED gives required=false, empty sources and revert=true.
 */
private fun FJCheckboxState.revertAction(action: FJRuleActionType, form: IFJForm): FJCheckboxState? {
    // A default state is built on every call, even for VALUE and FILTER, which then return null.
    val formState = form.createFormState() as FJCheckboxState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJColState reverts only visibility. There is no cast because only visible is read from the
 * created state, so createFormState's declared return type already exposes visible.
 */
private fun FJColState.revertAction(action: FJRuleActionType, form: IFJForm): FJColState? {
    val formState = form.createFormState()
    return when (action) {
        // Example: default visible=true, current visible=false; reverting either HIDDEN or VISIBLE
        // returns visible=true with empty sources and revert=true.
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * Reverts FJDateFieldState flags from the form's default. Example: default readonly=false, current
 * readonly=true. Reverting either READONLY or EDITABLE gives readonly=false, empty sources and
 * revert=true.
 */
private fun FJDateFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJDateFieldState? {
    val formState = form.createFormState() as FJDateFieldState
    return when (action) {
        // The two flags not being reverted keep their current values, including changes made by
        // other rules, even though those rules no longer appear in sources.
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJEmailFieldState revert. Example: default visible=false, current visible=true after VISIBLE.
 * Reverting VISIBLE returns visible=false with empty sources and revert=true.
 */
private fun FJEmailFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJEmailFieldState? {
    val formState = form.createFormState() as FJEmailFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJEnumFieldState revert. Only visible, required, readonly, sources and revert are set; every
 * other property comes from this state, not from the default.
 */
private fun FJEnumFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJEnumFieldState? {
    val formState = form.createFormState() as FJEnumFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJFieldGroupState reverts visibility only. Every other action returns null, so ?.apply is
 * skipped and nothing sets revert.
 */
private fun FJFieldGroupState.revertAction(action: FJRuleActionType, form: IFJForm): FJFieldGroupState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJFormTextState reverts visibility only. The default is read without a cast, and only its
 * visible value is used.
 */
private fun FJFormTextState.revertAction(action: FJRuleActionType, form: IFJForm): FJFormTextState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJMultipleSelectFieldState revert. Example: default required=true, current required=false after
 * OPTIONAL. Reverting OPTIONAL returns required=true, empty sources and revert=true.
 */
private fun FJMultipleSelectFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJMultipleSelectFieldState? {
    val formState = form.createFormState() as FJMultipleSelectFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJNumberFieldState revert. The restored value is whatever the fresh default holds at call time,
 * so two reverts of the same action give the same flag value.
 */
private fun FJNumberFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJNumberFieldState? {
    val formState = form.createFormState() as FJNumberFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJPrrReferenceFieldState revert. It casts the created default to FJPrrReferenceFieldState, so
 * form must build exactly that type for this state.
 */
private fun FJPrrReferenceFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJPrrReferenceFieldState? {
    val formState = form.createFormState() as FJPrrReferenceFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJRadioButtonState revert. Example: default readonly=true, current readonly=false after
 * EDITABLE. Reverting EDITABLE returns readonly=true with empty sources and revert=true.
 */
private fun FJRadioButtonState.revertAction(action: FJRuleActionType, form: IFJForm): FJRadioButtonState? {
    val formState = form.createFormState() as FJRadioButtonState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJReferenceFieldState revert; the same three flag pairs are restored from the default, and VALUE
 * and FILTER return null.
 */
private fun FJReferenceFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJReferenceFieldState? {
    val formState = form.createFormState() as FJReferenceFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJRowState reverts visibility only. A readonly or required revert returns null and leaves this
 * state as it is.
 */
private fun FJRowState.revertAction(action: FJRuleActionType, form: IFJForm): FJRowState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJSignatureFieldState revert. Example: default required=false, current required=true; reverting
 * REQUIRED gives required=false, empty sources and revert=true.
 */
private fun FJSignatureFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJSignatureFieldState? {
    val formState = form.createFormState() as FJSignatureFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJSingleTabState reverts visibility only, with no cast on the created default.
 */
private fun FJSingleTabState.revertAction(action: FJRuleActionType, form: IFJForm): FJSingleTabState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJStepState reverts visibility only. Example: default visible=true, current visible=false after
 * HIDDEN. Reverting HIDDEN returns visible=true with empty sources.
 */
private fun FJStepState.revertAction(action: FJRuleActionType, form: IFJForm): FJStepState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJSznFilterReferenceState revert. FILTER returns null here too, so no filter is restored; only
 * the three flags can return to their defaults.
 */
private fun FJSznFilterReferenceState.revertAction(action: FJRuleActionType, form: IFJForm): FJSznFilterReferenceState? {
    val formState = form.createFormState() as FJSznFilterReferenceState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJTableState reverts visibility only. Every other action returns null without setting revert.
 */
private fun FJTableState.revertAction(action: FJRuleActionType, form: IFJForm): FJTableState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJTabsState reverts visibility only, reading visible from the uncast default state.
 */
private fun FJTabsState.revertAction(action: FJRuleActionType, form: IFJForm): FJTabsState? {
    val formState = form.createFormState()
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL,
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY,
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJTextFieldState revert. Example: default visible=true and required=false, current visible=false
 * and required=true. Reverting HIDDEN gives visible=true but leaves required=true, and sources is
 * now empty.
 */
private fun FJTextFieldState.revertAction(action: FJRuleActionType, form: IFJForm): FJTextFieldState? {
    val formState = form.createFormState() as FJTextFieldState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJTimeState revert; the cast to FJTimeState fails if form creates any other state type.
 */
private fun FJTimeState.revertAction(action: FJRuleActionType, form: IFJForm): FJTimeState? {
    val formState = form.createFormState() as FJTimeState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJTimestampState revert. Example: default readonly=false, current readonly=true after READONLY.
 * Reverting READONLY returns readonly=false with empty sources and revert=true.
 */
private fun FJTimestampState.revertAction(action: FJRuleActionType, form: IFJForm): FJTimestampState? {
    val formState = form.createFormState() as FJTimestampState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}

/**
 * FJProfilingReferenceState revert, the last type handled; like the other field states it restores
 * one flag pair from the form's default and clears sources.
 */
private fun FJProfilingReferenceState.revertAction(action: FJRuleActionType, form: IFJForm): FJProfilingReferenceState? {
    val formState = form.createFormState() as FJProfilingReferenceState
    return when (action) {
        FJRuleActionType.VISIBLE,
        FJRuleActionType.HIDDEN -> copy(visible = formState.visible, sources = emptySet())
        FJRuleActionType.REQUIRED,
        FJRuleActionType.OPTIONAL -> copy(required = formState.required, sources = emptySet())
        FJRuleActionType.EDITABLE,
        FJRuleActionType.READONLY -> copy(readonly = formState.readonly, sources = emptySet())
        FJRuleActionType.VALUE,
        FJRuleActionType.FILTER -> null
    }?.apply { revert = true }
}
