/*
 * Reads a response body as UTF-8 text without consuming it.
 */
package com.melrazo.core.presentation.extension

import okhttp3.ResponseBody

fun ResponseBody.cloneBody(): String {
    return source().apply {
        request(Long.MAX_VALUE)
    }.buffer.clone().readUtf8()
}
