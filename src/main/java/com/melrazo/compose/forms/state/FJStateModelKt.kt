@file:JvmName("FJStateModelKt")

package com.melrazo.compose.forms.state

// Two spaces of indentation per nesting level, used for log output.
internal val Int.logSpace: String
    get() = "  ".repeat(this)
