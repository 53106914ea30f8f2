/*
 * Builds the starting state for a time field from its parsed description.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormTimeField

internal fun FJFormTimeField.createFormState(): FJTimeState {

    // The field is always visible and has no chosen time, whatever the description holds. Null
    // flags become false.
    return FJTimeState(
        name = name,
        visible = true,
        readonly = readOnly == true,
        label = label,
        required = required == true,
        hideSeconds = hideSeconds == true,
        date = null,
        error = null,
        dataField = dataField
    )
}
