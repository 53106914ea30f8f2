/*
 * String helpers for dash fallbacks, lenient date parsing, cutting text before a URL and picking
 * characters by a mask.
 */
package com.melrazo.core.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String?.orDash(): String {
    // Null, empty and whitespace-only input all become a dash; otherwise the trimmed text is
    // returned.
    return this?.trim()?.takeIf { it.isNotEmpty() } ?: "–"
}

fun String.toDate(pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale: Locale = Locale.getDefault()): Date? {
    val format = SimpleDateFormat(pattern, locale)
    if (pattern.endsWith("'Z'")) format.timeZone = TimeZone.getTimeZone("UTC")
    // Unparseable input gives null instead of throwing.
    return runCatching{ format.parse(this)}.getOrNull()
}

fun String.startWithHttp(): String {
    val startIndex = indexOf("http")
    return if (startIndex != -1) {
        substring(startIndex)
    } else {
        this
    }
}

// Keeps only the characters at positions where the mask holds maskChar.
fun String.extractValueByMask(mask: String, maskChar: Char = '_') = buildString {
    for (index in mask.indices) {
        // Mask positions past the string's end are skipped, e.g. "12345" with mask "_x_" gives
        // "13".
        if (index < this@extractValueByMask.length && mask[index] == maskChar) {
            append(this@extractValueByMask[index])
        }
    }
}
