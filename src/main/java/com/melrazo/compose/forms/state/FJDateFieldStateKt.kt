/*
 * Builds a date field's starting state. It is always visible, and its date is the data field's
 * default, or null when there is no data field.
 */
@file:JvmName("FJDateFieldStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormDateField

fun FJFormDateField.createFormState(): FJDateFieldState = FJDateFieldState(
    name = name,
    visible = true,
    readonly = readOnly == true,
    label = label,
    required = required == true,
    isPrefillExpected = isPrefillExpected,
    dataConstraint = dataConstraint,
    date = dataField?.defaultValue,
    error = null,
    dataField = dataField
)
