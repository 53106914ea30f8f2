/*
 * Builds the initial choice-field state, starting with nothing selected.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormEnumField

fun FJFormEnumField.createFormState() = FJEnumFieldState(
    name = name,
    selectedKey = null,
    dataField = dataField,
    visible = hidden != true,
    readonly = readOnly == true,
    required = required == true,
    label = label ?: "",
    availableKeys = dataConstraint?.values?.keys?.toList() ?: emptyList(),
    dataConstraint = dataConstraint?.values ?: emptyMap(),
    error = null
)
