/*
 * Holds app folder locations; the download folder defaults to the public Downloads directory.
 */
package com.melrazo.core.extension

import android.os.Environment
import java.io.File

data class AppFolders(
        val downloadFolder: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
)
