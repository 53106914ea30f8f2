/*
 * A file that the picker lists or returns: its path, the uri that a caller reads it through (a content uri for a
 * file picked from storage, else the path's file uri), and the file at that path.
 */
package github.mahdiasd.composefilepicker.utils

import android.net.Uri
import java.io.File

data class PickerFile(
    val path: String,
    val uri: Uri? = Uri.fromFile(File(path)),
) {
    val file: File get() = File(path)
}
