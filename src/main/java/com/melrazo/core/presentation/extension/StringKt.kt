/*
 * Parses HTML in legacy mode and trims surrounding whitespace from the result.
 */
package com.melrazo.core.presentation.extension

import androidx.core.text.HtmlCompat

fun String.fromHtml(): CharSequence {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
}
