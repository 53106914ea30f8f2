/*
 * Builds the initial attachment state from a schema entry, turning nullable flags into concrete
 * defaults and leaving everything the user or a download supplies empty.
 */
@file:JvmName("FJAttachFieldStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormAttachField

/**
 * `formAttach` field schema → initial [FJAttachFieldState].
 */
fun FJFormAttachField.createFormState(): FJAttachFieldState {
    // A null hidden flag leaves the field visible. File, link and error start null even when a
    // prefill is expected.
    return FJAttachFieldState(
        name = name,
        visible = hidden != true,
        readonly = readOnly == true,
        label = label,
        // Only an explicit `true` makes the field required.
        required = required == true,
        // Only an explicit `true` marks a prefill as expected.
        isPrefillExpected = isPrefillExpected == true,
        file = null,
        fileLink = null,
        error = null,
        dataFieldName = dataFieldName,
        downloadState = null,
    )
}
