/*
 * Creates a row state, visible unless hidden is true, with no error and needValue false.
 */
@file:JvmName("FJRowStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormRow

fun FJFormRow.createFormState(): FJRowState
{
    return FJRowState(name, hidden != true, null, false)
}
