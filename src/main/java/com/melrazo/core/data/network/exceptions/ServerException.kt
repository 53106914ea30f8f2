/*
 * Represents an API error as an IOException carrying the HTTP code, a parsed ErrorResponse and a
 * readable message. The Response factory parses the body with Gson and returns null when parsing
 * fails, so callers must handle a missing result. The other factories build fixed 401, 404 and 400
 * errors without reading any body. The flags are computed once at construction, so callers can
 * branch on unauthorized or read-only-manager cases.
 */
package com.melrazo.core.data.network.exceptions

import com.google.gson.Gson
import com.melrazo.core.data.dto.IceResponseError
import com.melrazo.core.data.network.response.ErrorResponse
import com.melrazo.core.presentation.extension.cloneBody
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Response

class ServerException(val code: Int, val response: ErrorResponse, override val message: String) : IOException(message) {
    val isHttpUnauthorized: Boolean = code == HttpURLConnection.HTTP_UNAUTHORIZED
    val isManagerReadonly = response.isManagerReadonly

    companion object {
        // Keeps the error's code and message but pairs them with a default ErrorResponse.
        operator fun invoke(error: IceResponseError): ServerException = ServerException(error.code, ErrorResponse(), error.message)

        operator fun invoke(response: Response): ServerException? {
            val body = response.body?.cloneBody()
            // A thrown parse error and a null result from Gson, as for an empty body, both end in
            // a null return.
            val errorResponse = runCatching { Gson().fromJson(body, ErrorResponse::class.java) }.getOrNull() ?: return null
            val method = response.request.method
            val url = response.request.url.toString()
            val code = response.code
            // The first line reads method, URL and code separated by spaces, such as "GET <url>
            // 404". The error text and the newline-joined validation errors follow it.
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
            return ServerException(code, errorResponse, message)
        }

        fun unauthorized(): ServerException = ServerException(HttpURLConnection.HTTP_UNAUTHORIZED, ErrorResponse(), "Unauthorized 401")

        fun notFound(): ServerException = ServerException(HttpURLConnection.HTTP_NOT_FOUND, ErrorResponse(), "Not Found 404")

        // The read-only ErrorResponse makes isManagerReadonly reflect that response.
        fun managerIsReadonly(): ServerException = ServerException(HttpURLConnection.HTTP_BAD_REQUEST, ErrorResponse.managerIsReadonly(), "Вам недоступно редактирование вакансий")
    }
}
