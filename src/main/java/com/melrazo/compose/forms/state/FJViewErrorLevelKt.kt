package com.melrazo.compose.forms.state

import java.util.Locale

// Maps a server-side severity string to a view error level; unknown values become Other.
public fun String.asViewErrorLevel(): FJViewErrorLevel = when (this.lowercase(Locale.getDefault())) {
    "error" -> FJViewErrorLevel.Error
    "warn" -> FJViewErrorLevel.Warning
    else -> FJViewErrorLevel.Other
}
