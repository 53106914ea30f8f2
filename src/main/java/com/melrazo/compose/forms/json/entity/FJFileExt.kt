/*
 * Builds an FJFile from an Android Uri by resolving a display name, a MIME type and the whole
 * content as Base64, with a separate size lookup through DocumentFile. The name and content
 * lookups catch failures and return null, so an unreadable source gives a placeholder name or no
 * payload instead of throwing.
 */
package com.melrazo.compose.forms.json.entity

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile

fun Uri.asFJFile(context: Context) = FJFile(
    fileName = getFileNameFromUri(context, this) ?: "Unknow fileName",
    type = getMimeType(context),
    id = null,
    url = null,
    urlMethod = null,
    urlBff = null,
    filePath = path?.let { listOf(it) },
    base64 = uriToBase64(context, this)
)

fun uriToBase64(context: Context, uri: Uri): String? = runCatching {
    context.contentResolver.openInputStream(uri).use {
        // The whole stream is read into memory before encoding, so memory use grows with the file
        // size.
        it?.readBytes()?.let { byteArray -> Base64.encodeToString(byteArray, Base64.NO_WRAP) }
    }
}.getOrNull()

fun getFileNameFromUri(context: Context, uri: Uri): String? {
    var cursor: Cursor? = null
    return try {
        if (uri.scheme == "file") {
            return uri.lastPathSegment
        }
        cursor = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex >= 0) {
                cursor.getString(columnIndex)
            } else null
        } else null

    } catch(exception: Exception) {
        exception.printStackTrace()
        null
    } finally {
        // Runs on every exit, including the early file-scheme return, where the cursor is still
        // null.
        cursor?.close()
    }
}

fun getFileSize(context: Context, uri: Uri): Long {
    val documentFile = DocumentFile.fromSingleUri(context, uri)
    return if (documentFile != null && documentFile.exists()) {
        documentFile.length()
    } else {
        // Returns 0 both for an empty document and for one that is missing or cannot be resolved.
        0L
    }
}

fun Uri.getMimeType(context: Context): String? {
    return if (scheme == "content") {
        context.contentResolver.getType(this)
    } else {
        // The extension is taken from the Uri's string form and lowercased before lookup.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(toString())
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension?.lowercase())
    }
}
