/*
 * Holds one path segment: a field name and an optional list index.
 */
package com.melrazo.compose.forms.json.entity.form

data class FJDataFieldPathSegment(
    val name: String,
    val index: Int? = null
)
