/*
 * Builds a radio group's first state: null readOnly or required becomes false, null hidden stays
 * visible, nothing selected.
 */
@file:JvmName("FJRadioButtonStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField

fun FJFormRadioButtonsField.createFormState() =
    FJRadioButtonState(
        name = name,
        label = label ?: "",
        readonly = readOnly == true,
        required = required == true,
        visible = hidden != true,
        buttons = buttons,
        selectedButton = null,
        error = null,
        dataField = dataField
    )
