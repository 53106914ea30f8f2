/*
 * Builds a constraint map from a string.
 */
package com.melrazo.compose.forms.json.entity.form

/**
 * Parses "key: value" pairs separated by unescaped commas; entries with an empty value are dropped
 */
fun String.extractFJFormConstraint(): Map<String, String> {
    // Backslash-escaped commas do not split.
    return this.split(Regex("""(?<!\\),"""))
        .filter { it.isNotBlank() }
        .associate {
            val key = it.substringBefore(":", "").trim()
            // Backslashes are removed, so max: 1\,5 yields 1,5; entries with no colon end up
            // dropped.
            val value = it.substringAfter(":", "")
                .replace("\\", "")
                .trim()
            key to value
        }
        .filter { it.value.isNotEmpty() }
}
