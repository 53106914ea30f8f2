/*
 * Unwraps a JsonResult to its value or its error, returning null for the other case.
 */
@file:JvmName("JsonResultKt")

package com.melrazo.compose.forms.json.entity

fun <T> JsonResult<T>.getOrNull(): T? {
    return when (this) {
        is JsonResult.Success -> value
        is JsonResult.InvalidJson -> null
    }
}

/**
 * Also returns null for an InvalidJson built without an exception.
 */
fun <T> JsonResult<T>.errorOrNull(): Throwable? {
    return when (this) {
        is JsonResult.InvalidJson -> exception
        is JsonResult.Success -> null
    }
}
