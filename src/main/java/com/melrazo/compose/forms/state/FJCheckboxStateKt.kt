/*
 * Builds the starting state of a checkbox from its parsed form field.
 */
@file:JvmName("FJCheckboxStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxPosition
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxView

fun FJFormCheckboxField.createFormState(): FJCheckboxState {
    // A null flag counts as false, except hidden, where null means visible. Any view other than
    // SWITCH is shown as a checkbox, and the box starts checked only when the default value is
    // exactly true.
    return FJCheckboxState(
        name = name,
        label = label ?: "",
        readonly = readOnly == true,
        required = required == true,
        visible = hidden != true,
        labelPosition = labelPosition ?: FJFormCheckboxPosition.LEFT,
        isCheckboxType = view != FJFormCheckboxView.SWITCH,
        isChecked = dataField.defaultValue == true,
        error = null,
        dataField = dataField
    )
}
