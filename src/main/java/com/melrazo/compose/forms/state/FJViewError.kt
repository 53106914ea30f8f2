/*
 * Pairs an error message with an optional level and cause.
 */
package com.melrazo.compose.forms.state

data class FJViewError(
    val message: String,
    val level: FJViewErrorLevel?,
    val error: Throwable?
)
