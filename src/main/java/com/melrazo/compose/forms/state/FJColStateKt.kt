/*
 * Builds a column's starting state: visible unless hidden is true, with no error, and never
 * needing a value.
 */
@file:JvmName("FJColStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormCol

fun FJFormCol.createFormState(): FJColState = FJColState(
    name = name,
    visible = hidden != true,
    error = null,
    needValue = false
)
