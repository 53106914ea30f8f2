/*
 * Builds the intent that lets the user pick an image from the gallery or shoot a new one. The
 * chooser offers the gallery picker and, as an extra initial intent, the camera, which writes its
 * photo to the given file uri; a gallery pick comes back as the result's data uri instead.
 */
package com.melrazo.core.presentation.util

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

object IntentUtils {

    fun createMediaChooserIntent(title: String?, fileUri: Uri): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        return Intent.createChooser(galleryIntent, title)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
    }
}
