/*
 * Builds a step's initial state: a null hidden flag means visible, a null collapsed flag means
 * expanded, and no error is set.
 */
@file:JvmName("FJStepStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormStep

fun FJFormStep.createFormState(): FJStepState =
    FJStepState(name, label ?: "", hidden != true, collapsed == true, null, false)
