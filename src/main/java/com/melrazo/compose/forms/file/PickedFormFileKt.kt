/*
 * Checks a picked content URI's size, then wraps it as Ready or Rejected. acceptPickedFile then
 * either stores the file in the attach field's state, clearing its error, or reports the size
 * message as an action error.
 */
@file:JvmName("PickedFormFileKt")

package com.melrazo.compose.forms.file

import android.content.Context
import android.net.Uri
import com.melrazo.compose.forms.json.entity.asFJFile
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.getFileSize
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJObjectState

/**
 * 5 × 1024 × 1024 = 5,242,880 bytes.
 */
internal const val MAX_FORM_FILE_BYTES: Long = 5L * 1024L * 1024L

internal const val FORM_FILE_REJECTED_MESSAGE = "Файл должен быть меньше 5МБ"

internal fun Context.readPickedFormFile(
    uri: Uri,
    maxFileSizeBytes: Long = MAX_FORM_FILE_BYTES
): PickedFormFile {
    val fileSize = getFileSize(this, uri)

    // The range excludes zero or less and the limit itself; for example, 5,242,879 bytes is
    // accepted and 5,242,880 is rejected.
    return if (fileSize in 1 until maxFileSizeBytes) {
        PickedFormFile.Ready(uri.asFJFile(this))
    } else {
        PickedFormFile.Rejected
    }
}

internal suspend fun FJObjectState.acceptPickedFile(
    form: FJFormAttachField,
    state: FJAttachFieldState,
    picked: PickedFormFile
) {
    when (picked) {
        is PickedFormFile.Ready -> changeState(
            form = form,
            state = state.copy(file = picked.file, error = null),
            isUserChanged = true
        )

        // A rejection leaves the field's stored file and state untouched.
        PickedFormFile.Rejected -> setActionErrors(form, FORM_FILE_REJECTED_MESSAGE)
    }
}
