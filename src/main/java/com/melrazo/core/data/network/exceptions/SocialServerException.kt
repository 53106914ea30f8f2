/*
 * Builds an unchecked exception from an OkHttp error response. The body is parsed with Gson into
 * ErrorResponse only to compose the message. The factory returns null when the body cannot be
 * parsed. Unlike ServerException, it keeps just the code and the message string.
 */
package com.melrazo.core.data.network.exceptions

import com.google.gson.Gson
import com.melrazo.core.data.network.response.ErrorResponse
import com.melrazo.core.presentation.extension.cloneBody
import java.net.HttpURLConnection
import okhttp3.Response

class SocialServerException(val code: Int, override val message: String) : RuntimeException(message) {
    val isHttpUnauthorized: Boolean = code == HttpURLConnection.HTTP_UNAUTHORIZED

    companion object {
        operator fun invoke(response: Response): SocialServerException? {
            val body = response.body?.cloneBody()
            // A thrown parse error and a null parse both end here with a null result.
            val errorResponse = runCatching { Gson().fromJson(body, ErrorResponse::class.java) }.getOrNull() ?: return null
            val method = response.request.method
            val url = response.request.url.toString()
            val code = response.code
            val message = buildString {
                append(method)
                append(" ")
                append(url)
                append(" ")
                append(code)
                appendLine()
                append(errorResponse.message)
                append(errorResponse.validationErrors.orEmpty().joinToString(separator = "\n"))
            }
            return SocialServerException(code, message)
        }
    }
}
