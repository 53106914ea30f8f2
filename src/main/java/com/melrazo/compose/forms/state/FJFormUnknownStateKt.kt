/*
 * Wraps an unrecognised form entry by carrying its originJson text into the state, with no error.
 */
@file:JvmName("FJFormUnknownStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormUnknown

fun FJFormUnknown.createFormState() : FJFormUnknownState {
    return FJFormUnknownState(
        name = name,
        originalForm = originJson,
        error = null
    )
}
