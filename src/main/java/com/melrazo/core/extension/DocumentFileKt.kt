/*
 * Derives a lowercase extension from a DocumentFile's name, or one from its MIME type.
 */
package com.melrazo.core.extension

import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile

/**
 * Возвращает расширение текущего файла в нижнем регистре - всё после последней точки, т.е. pdf.
 */
val DocumentFile.extension: String?
    get() = name?.takeIf { '.' in it }?.substringAfterLast('.')
            ?.lowercase()

/**
 * Null when the file reports no type or the platform map has no extension for it.
 */
val DocumentFile.extensionByType: String?
    get() = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
