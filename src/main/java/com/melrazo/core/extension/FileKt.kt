/*
 * Gives a File its MIME type by extension and a content Uri through FileProvider.
 */
package com.melrazo.core.extension

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.melrazo.core.presentation.util.Constants
import java.io.File

/**
 * Null when the extension, which is empty for names without a dot, has no known mapping.
 */
val File.mimeType: String?
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

/**
 * The authority must name a declared FileProvider whose paths cover this file, or FileProvider
 * throws IllegalArgumentException.
 */
fun File.toUri(context: Context, authority: String = Constants.getAuthorityProvider(context)): Uri {
    return FileProvider.getUriForFile(context, authority, this@toUri)
}
