/*
 * Holds a JSON outcome: Success carries a value, while InvalidJson keeps the raw text and an
 * optional cause and, typed as Nothing, fits any T.
 */
package com.melrazo.compose.forms.json.entity

/**
 * Esta interfaz sellada encapsula el resultado
 */
sealed interface JsonResult<out T> {
    data class Success<out T>(
        val value: T
    ) : JsonResult<T>

    data class InvalidJson(
        val rawJson: String,
        val exception: Throwable? = null
    ) : JsonResult<Nothing>
}
