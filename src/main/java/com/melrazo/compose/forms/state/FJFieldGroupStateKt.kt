/*
 * Builds a new group state from a parsed field group: it is visible unless hidden is true, and it
 * starts with no error.
 */
@file:JvmName("FJFieldGroupStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFieldGroup

fun FJFieldGroup.createFormState() : FJFieldGroupState {
    return FJFieldGroupState(
        name = name,
        visible = hidden != true,
        error = null,
        false
    )
}
