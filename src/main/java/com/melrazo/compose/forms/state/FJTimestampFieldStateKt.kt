/*
 * Builds the starting state for a timestamp field from its parsed description.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField

internal fun FJFormTimestampField.createFormState(): FJTimestampState {

    // The field starts visible and empty. isPrefillExpected passes through unchanged, and
    // nullable flags become false unless they are exactly true.
    return FJTimestampState(
        name = name,
        visible = true,
        readonly = readOnly == true,
        label = label,
        required = required == true,
        isPrefillExpected = isPrefillExpected,
        date = null,
        error = null,
        dataField = dataField
    )
}
