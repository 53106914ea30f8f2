/*
 * Pairs the file name parsed from the Content-Disposition header with the response content type.
 */
package com.melrazo.compose.forms.network

import okhttp3.Headers
import okhttp3.MediaType

data class DownloadFileInfo(val fileName: String?, val contentType: MediaType?) {
    companion object {
        fun from(headers: Headers, contentType: MediaType?) = DownloadFileInfo(
            fileName = headers["Content-Disposition"].parseContentDispositionFileName(),
            contentType = contentType,
        )
    }
}
