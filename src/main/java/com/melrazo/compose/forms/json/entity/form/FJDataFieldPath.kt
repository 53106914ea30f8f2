/*
 * Splits a data field path on dots and slashes into named segments, turning bracketed or bare
 * numeric parts into the index of the segment before them.
 */
package com.melrazo.compose.forms.json.entity.form

private val bracketIndexRegex = Regex("\\[\\s*(\\d+)\\s*]")

/**
 * Parse d'un dataFieldName. Ex:
 * - FRONT_ID.dateExpiry => [FRONT_ID, dateExpiry]
 * - FAMILY.notes/0/categoryId.value => [FAMILY, notes (index 0), categoryId, value]
 * - FAMILY.notes[0].categoryId.value => [FAMILY, notes (index 0), categoryId, value]
 */
fun String.asDataFieldPath(): List<FJDataFieldPathSegment> {
    val segments = mutableListOf<FJDataFieldPathSegment>()
    // Rewriting brackets as dots lets one split handle both index notations; the empty parts this
    // leaves are filtered out below.
    val normalizedSer = this.replace(bracketIndexRegex) { m ->
        // "notes[0]" -> "notes.0."
        ".${m.groupValues[1]}."
    }
    normalizedSer.split('.', '/')
        .filter { it.isNotBlank() }
        .forEach { label ->
            val index = label.toIntOrNull()
            // A number with no segment before it, or one too large for Int, is added as a plain
            // name; consecutive numbers keep only the last as the index.
            if (index != null && segments.isNotEmpty()) {
                val last = segments.last()
                segments[segments.lastIndex] = last.copy(index = index)
            } else {
                segments.add(FJDataFieldPathSegment(label))
            }
        }

    return segments
}
