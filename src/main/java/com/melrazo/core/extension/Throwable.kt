/*
 * Tests whether an error carries a given HTTP status, from either a ServerException or a Retrofit
 * HttpException.
 */
package com.melrazo.core.extension

import com.melrazo.core.data.network.exceptions.ServerException
import retrofit2.HttpException

fun Throwable.isHttpException(code: kotlin.Int): Boolean {
    return (this is ServerException && this.code == code) || (this is HttpException && this.code() == code)
}
