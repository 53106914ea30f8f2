/*
 * Builds the initial email state from a parsed form definition, with no error set.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormEmailField

fun FJFormEmailField.createFormState() = FJEmailFieldState(
    name = name,
    readonly = readOnly == true,
    label = label,
    placeholder = placeholder,
    required = required == true,
    mask = dataConstraint?.mask,
    errorMessage = dataConstraint?.errorMessage,
    text = dataField?.defaultValue,
    error = null,
    dataField = dataField
)
