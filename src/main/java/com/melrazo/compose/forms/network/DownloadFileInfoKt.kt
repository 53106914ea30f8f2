/*
 * Turns response headers into a local file name. Content-Disposition is split into parameters, and
 * an encoded filename* wins over plain filename. The result is cut down to a bare name, and
 * resolveFileName adds an extension from the content type when the name lacks one.
 */
package com.melrazo.compose.forms.network

import java.io.File
import java.net.URLDecoder
import okhttp3.MediaType

private val errorContentTypes = setOf("text/html", "application/json", "application/problem+json")

private val extensionsByContentType = mapOf(
    "application/pdf" to "pdf",
    "application/zip" to "zip",
    "application/x-zip-compressed" to "zip",
    "application/x-7z-compressed" to "",
    "application/vnd.rar" to "",
    "application/x-rar-compressed" to "",
    "application/msword" to "doc",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "",
    "application/vnd.ms-excel" to "",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "",
    "application/rtf" to "",
    "application/xml" to "xml",
    "text/xml" to "xml",
    "text/plain" to "txt",
    "image/jpeg" to "jpg",
    "image/png" to "png",
    "application/pkcs7-signature" to "",
    "application/x-pkcs7-signature" to "",
    "application/pkcs7-mime" to "",
)

/**
 * Parameters are not part of the key, so "application/json; charset=utf-8" still counts as an
 * error body.
 */
internal fun MediaType.isErrorBody(): Boolean = "${type}/${subtype}".lowercase() in errorContentTypes

internal fun MediaType.fileExtension(): String? = "${type}/${subtype}".lowercase().let { extensionsByContentType[it] }

/**
 * Parses the 'Content-Disposition' response header.
 * Returns [String] with file name defined header or null if header is blank or invalid.
 *
 * RFC 6266 and RFC 5987 are taken into account parsing header.
 *
 * Sample header1: Content-Disposition: inline; filename="integration-checkreport _ 2023-12-27.pdf"
 * Sample header2: Content-Disposition: attachment; filename=document.pdf
 * Sample header3: Content-Disposition: attachment; filename="document.pdf"
 * Sample header4: Content-Disposition: attachment; filename*="UTF-8''%D0%A0%D0%95%D0%A4%D0%95%D0%A0%D0%95%D0%9D%D0%A1.docx"
 */
internal fun String?.parseContentDispositionFileName(): String? {
    if (isNullOrBlank()) return null
    // The part before the first semicolon is dropped. Tokens with nothing before '=' are skipped,
    // and a repeated name keeps its last value.
    val parameters = split(";").drop(1).mapNotNull { token ->
        token.indexOf('=').takeIf { it > 0 }?.let {
            val name = token.substring(0, it).trim().lowercase()
            val value = token.substring(it + 1).trim()
            name to value
        }
    }.toMap()
    // filename* is "charset'language'encoded-value"
    val rfcParts = parameters["filename*"]?.trim('"')?.split('\'', limit = 3)?.takeIf { it.size == 3 }
    // For UTF-8''report.pdf the parts are UTF-8, an empty language and report.pdf. A blank charset
    // falls back to UTF-8, and any decoding error gives null, so the plain filename is used.
    val rfecValueDecoded = rfcParts?.let { parts ->
        try {
            URLDecoder.decode(parts[2], parts[0].ifBlank { "UTF-8" })
        } catch (ex: Throwable) {
            null
        }
    }
    val fileName = parameters["filename"]?.trim()?.removeSurrounding("\"")
    return (rfecValueDecoded ?: fileName)?.sanitizeFileName()
}

/**
 * Keeps only the text after the last slash or backslash and replaces characters outside ASCII \w,
 * hyphen, dot and space with underscores. It then strips outer dots, so "../a:b.txt." becomes
 * "a_b.txt", and an empty result becomes null.
 */
private fun String.sanitizeFileName(): String? = substringAfterLast('/')
    .substringAfterLast('\\')
    .replace("""[^\w\-. ]""".toRegex(), "_")
    .trim()
    .trim('.')
    .takeIf { it.isNotBlank() }

internal fun DownloadFileInfo.resolveFileName(fallbackName: String): String {
    val filename = fileName ?: fallbackName
    // A name with an extension is kept as is. For a null fileName, fallback "download" and
    // application/pdf, the result is "download.pdf".
    if (File(filename).extension.isNotBlank()) {
        return filename
    }
    val extension: String = contentType?.fileExtension()
        ?: return filename
    return "$filename.$extension"
}
