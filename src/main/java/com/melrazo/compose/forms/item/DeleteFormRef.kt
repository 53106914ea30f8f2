/*
 * Has the same shape as AddFormRef, but forwards the reference form and the field group to
 * onDeleteForm instead, as a suspending callback.
 */
package com.melrazo.compose.forms.item

import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.state.FJObjectState

class DeleteFormRef(private val objectState: FJObjectState) : suspend (IFJForm, FJFieldGroup) -> Unit {

    override suspend fun invoke(referenceForm: IFJForm, form: FJFieldGroup) {
        objectState.onDeleteForm(referenceForm, form)
    }
}
