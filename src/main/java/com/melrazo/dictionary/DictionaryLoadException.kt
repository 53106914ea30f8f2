/*
 * Turns an unsuccessful Retrofit response into an IOException subclass that carries the HTTP
 * status and a reference ID supplied by the caller. Callers of dictionaryOrThrow get either the
 * body, which may be null, or this typed failure.
 */
package com.melrazo.dictionary

import java.io.IOException
import retrofit2.Response

/**
 * Exception thrown when a dictionary request responds with a non-2xx HTTP status.
 * [httpCode] — HTTP status code (404, 500, …).
 * [referenceId] — reference ID supplied for the failed request.
 */
class DictionaryLoadException(
    val referenceId: String,
    val httpCode: Int,
) : IOException("HTTP $httpCode, reference $referenceId")

/**
 * Returns [Response.body] when the HTTP call was successful (2xx), else throws
 * [DictionaryLoadException] carrying the HTTP code and reference ID.
 * The body itself may still be null.
 */
@Throws(DictionaryLoadException::class)
fun <T> Response<T>.dictionaryOrThrow(referenceId: String): T? {
    if (!isSuccessful) throw DictionaryLoadException(referenceId, code())
    return body()
}
