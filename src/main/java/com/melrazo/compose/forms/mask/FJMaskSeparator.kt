/*
 * Literal mask character; callers check this type before calling isCorrect.
 */
package com.melrazo.compose.forms.mask

internal class FJMaskSeparator(val separator: Char): IFJMaskSymbol{
    override fun isCorrect(str: CharSequence, index: Int): Boolean {
        return false
    }
}
