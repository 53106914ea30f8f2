/*
 * Turns a parsed form element into its view state by dispatching on the element's concrete type.
 * The extension below is the entry point for any IFJForm. Each branch hands off to a
 * createFormState overload for that subtype, so this function keeps no state and builds nothing
 * itself. The when is an expression with no else branch, so IFJForm must be a sealed hierarchy.
 * Adding a new form subtype breaks compilation here until it gets a branch.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormDateField
import com.melrazo.compose.forms.json.entity.form.FJFormEmailField
import com.melrazo.compose.forms.json.entity.form.FJFormEnumField
import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormTimeField
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm


/**
 * The plain-call form of IFJForm.createFormState that the registrations and rows use.
 */
@JvmName("createFormStateOf")
fun createFormState(form: IFJForm): IFJViewState = form.createFormState()

fun IFJForm.createFormState(): IFJViewState {
    // Inside each branch the receiver is smart-cast to the matched subtype. The plain
    // createFormState() call therefore binds to the extension declared for that narrower type,
    // which is more specific than this one. If that overload were deleted or taken out of scope,
    // the call would resolve back to this function and recurse until the stack overflows.
    return when (this) {
        is FJFormText -> createFormState()
        is FJFormTextField -> createFormState()
        is FJFormEmailField -> createFormState()
        is FJFormNumberField -> createFormState()
        is FJFormEnumField -> createFormState()
        is FJFormMultipleSelectField -> createFormState()
        is FJFormReferenceField -> createFormState()
        is FJFormPrrReferenceField -> createFormState()
        is FJFormCheckboxField -> createFormState()
        is FJFormRadioButtonsField -> createFormState()
        is FJFieldGroup -> createFormState()
        is FJFormStep -> createFormState()
        is FJFormTableField -> createFormState()
        is FJFormRow -> createFormState()
        is FJFormCol -> createFormState()
        is FJFormDateField -> createFormState()
        is FJFormTimestampField -> createFormState()
        is FJFormTimeField -> createFormState()
        is FJFormAttachField -> createFormState()
        is FJSznFilterReferenceField -> createFormState()
        is FJFormSignatureField -> createFormState()
        is FJFormSingleTab -> createFormState()
        is FJFormTabs -> createFormState()
        is FJProfilingReference -> createFormState()
        is FJFormUnknown -> createFormState()
    }
}
