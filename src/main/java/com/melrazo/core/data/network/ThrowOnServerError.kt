/*
 * Wraps a suspending Retrofit call so that non-2xx responses become exceptions and callers receive
 * only the body.
 */
package com.melrazo.core.data.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * Throw an [HttpException] when response is not a Success (2xx) response.
 * You should catch [HttpException] to handle backend error.
 */
suspend fun <T> throwOnServerError(apiRequestBlock: suspend () -> Response<T>): T {
    val response: Response<T> = apiRequestBlock()
    if (!response.isSuccessful) {
        throw HttpException(response)
    }

    // This can be null even on success, for example when the response has no body; the caller's T says
    // whether it may be.
    @Suppress("UNCHECKED_CAST")
    return response.body() as T
}
