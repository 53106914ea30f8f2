/*
 * Turns any operand into its string form, passing null through unchanged.
 */
package com.melrazo.compose.forms.state

internal val stringOperand: suspend (Any?) -> String? = {
    it?.toString()
}
