/*
 * Wraps a StartActivityForResult launcher for picking or capturing media and keeps the camera
 * output uri between launch and result. create registers the launcher through a caller-supplied
 * register function, and launch lets the caller start an intent and return the uri it prepared. On
 * RESULT_OK the callback reports the returned data uri, or the stored camera uri if no data uri
 * came back.
 */
package com.melrazo.core.presentation.util.callbacks

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.melrazo.core.presentation.extension.delete

class MediaActivityResultLauncher(
    private val onUpdatedMedia: (Uri) -> Unit,
    private val onDeletedMedia: (Uri) -> Unit,
) {
    companion object {
        /**
         * By default a discarded camera uri is removed through the delete extension with the given
         * context.
         */
        operator fun invoke(
            context: Context,
            onUpdatedMedia: (Uri) -> Unit,
            onDeletedMedia: (Uri) -> Unit = { it.delete(context) },
        ) =
            MediaActivityResultLauncher(onUpdatedMedia, onDeletedMedia)
    }

    private var launcher: ActivityResultLauncher<Intent>? = null

    private var cameraUri: Uri? = null

    fun create(
        register: (
            ActivityResultContract<Intent, ActivityResult>,
            ActivityResultCallback<ActivityResult>,
        ) -> ActivityResultLauncher<Intent>,
    ) {
        // Unregisters any earlier launcher, so calling create twice never leaves two launchers
        // registered.
        destroy()

        launcher =
            register(
                ActivityResultContracts.StartActivityForResult(),
                MediaActivityResultCallback(
                    onUpdatedMedia,
                    { cameraUri },
                    { cameraUri?.let(onDeletedMedia) },
                ),
            )
    }

    fun launch(action: (ActivityResultLauncher<Intent>) -> Uri?) {
        // Without a prior create, action is skipped and cameraUri is set to null.
        cameraUri = launcher?.let(action)
    }

    fun destroy() {
        launcher?.unregister()
        launcher = null
    }

    private class MediaActivityResultCallback(
        private val onUpdateMedia: (Uri) -> Unit,
        private val lazyCameraUri: () -> Uri? = { null },
        private val onDeleteCameraUri: (() -> Unit)? = null,
    ) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // Any other result code, such as a cancel, calls neither handler and leaves the camera
            // uri in place.
            if (result.resultCode == RESULT_OK) {
                // A returned data uri takes precedence; the prepared camera uri is then dropped
                val uri =
                    if (result.data?.data == null) {
                        lazyCameraUri()
                    } else {
                        onDeleteCameraUri?.invoke()
                        result.data?.data
                    }

                uri?.let(onUpdateMedia)
            }
        }
    }
}
