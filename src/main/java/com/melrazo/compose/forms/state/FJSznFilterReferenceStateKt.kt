/*
 * Builds the initial reference-field state with no dictionary, selection or error; null hidden,
 * readOnly and required flags fall back to visible, editable and optional.
 */
@file:JvmName("FJSznFilterReferenceStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField

fun FJSznFilterReferenceField.createFormState(): FJSznFilterReferenceState =
    FJSznFilterReferenceState(
        name, hidden != true, readOnly == true,
        label, required == true, null,
        null, null, dataField
    )
