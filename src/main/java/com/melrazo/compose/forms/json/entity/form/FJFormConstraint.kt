package com.melrazo.compose.forms.json.entity.form

/**
 * A validation constraint for the field, as key-value pairs.
 */
data class FJFormConstraint(
    val values: Map<String, String>,
)
