/*
 * Turns an FJObjectState into a suspending callback that passes the reference form and the field
 * group to add straight to onAddForm.
 */
package com.melrazo.compose.forms.item

import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.state.FJObjectState

class AddFormRef(private val objectState: FJObjectState) : suspend (IFJForm, FJFieldGroup) -> Unit {

    override suspend fun invoke(referenceForm: IFJForm, form: FJFieldGroup) {
        objectState.onAddForm(referenceForm, form)
    }
}
