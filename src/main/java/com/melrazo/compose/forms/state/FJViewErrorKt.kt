/*
 * Converts a server error item or a plain message string into a view error; strings carry no
 * level.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.api.FJResponseResultErrorItem

public fun FJResponseResultErrorItem.asViewError(): FJViewError = FJViewError(
    this.message,
    this.errorSeverity?.asViewErrorLevel(),
    null
)

public fun String.asViewError(): FJViewError = FJViewError(
    this,
    null,
    null
)
