/*
 * Builds a reference field's first state from its form definition, turning nullable flags into
 * booleans and leaving dictionary, selection and error empty.
 */
@file:JvmName("FJPrrReferenceFieldStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField

fun FJFormPrrReferenceField.createFormState() =
    FJPrrReferenceFieldState(
        name = name,
        label = label ?: "",
        placeholder = placeholder,
        readonly = readOnly == true,
        required = required == true,
        visible = hidden != true,
        dictionary = null,
        selectedItem = null,
        error = null,
        dataField = dataField
    )
