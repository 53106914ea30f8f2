/*
 * Severity levels a view error can carry; unrecognised server severities map to Other.
 */
package com.melrazo.compose.forms.state

public enum class FJViewErrorLevel {
    Warning,
    Error,
    Other,
}
