/*
 * Builds the starting multi-select state from the parsed field. The keys, dictionary and selection
 * all start empty, so a required field starts with needValue true.
 */
@file:JvmName("FJMultipleSelectFieldStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField

fun FJFormMultipleSelectField.createFormState() : FJMultipleSelectFieldState {
    return FJMultipleSelectFieldState(
        name = name,
        label = label ?: "",
        readonly = readOnly,
        required = required == true,
        visible = hidden != true,
        dataConstraint = dataConstraint?.values ?: mapOf(),
        availableKeys = listOf(),
        dictionary = null,
        selectedKeys = setOf(),
        error = null,
        dataField = dataField
    )
}
