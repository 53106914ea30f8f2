/*
 * Builds the starting signature field state from a parsed form entity, with no sign chosen and no
 * error.
 */
@file:JvmName("FJSignatureFieldStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField

fun FJFormSignatureField.createFormState(): FJSignatureFieldState {
    return FJSignatureFieldState(
        name = name,
        label = label ?: "",
        readonly = this.readOnly == true,
        required = this.required == true,
        visible = this.hidden != true,
        availableSigns = buttons,
        selectedSign = null,
        error = null,
        dataFieldName = dataFieldName
    )
}
