/*
 * Builds a visible tab state from its entity, with a null label becoming empty and no error.
 */
@file:JvmName("FJSingleTabStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab

fun FJFormSingleTab.createFormState(): FJSingleTabState {
    return FJSingleTabState(
        label = label ?: "",
        name = name,
        error = null,
        needValue = false
    )
}
