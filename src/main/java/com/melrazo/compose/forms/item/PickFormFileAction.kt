/*
 * Reads a picked file up to a fixed size cap and attaches it to a form's attach field state. Every
 * input is captured when the action is built, so the action can be launched later as a suspend
 * block. Reading runs on whatever dispatcher the caller uses, and only the hand-off to the state
 * moves to the main thread.
 */
package com.melrazo.compose.forms.item

import android.content.Context
import android.net.Uri
import com.melrazo.compose.forms.file.acceptPickedFile
import com.melrazo.compose.forms.file.readPickedFormFile
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJObjectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Largest picked file that is read, in bytes (5 MiB). */
private const val MAX_FORM_FILE_BYTES = 5_242_880L

/**
 * Reads one picked file and hands it to the form state.
 *
 * The instance captures the [context], the picked [fileUri],
 * the destination [objectState], the target [form] and its [state].
 */
internal class PickFormFileAction(
    private val context: Context,
    private val fileUri: Uri,
    private val objectState: FJObjectState,
    private val form: FJFormAttachField,
    private val state: FJAttachFieldState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads the selected file in the calling context,
     * and then switches to [Dispatchers.Main] to attach it
     * to the form state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The byte cap is passed through, and readPickedFormFile and acceptPickedFile decide how
        // an oversized file is handled.
        val file = context.readPickedFormFile(
            fileUri,
            MAX_FORM_FILE_BYTES
        )

        // The state is updated only on the main thread, after the read has finished.
        withContext(Dispatchers.Main) {
            objectState.acceptPickedFile(form, state, file)
        }
    }
}
