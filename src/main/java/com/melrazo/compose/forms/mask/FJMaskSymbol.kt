/*
 * Mask position accepting a character its regex matches at that index.
 */
package com.melrazo.compose.forms.mask

internal class FJMaskSymbol(private val regex: Regex): IFJMaskSymbol{
    override fun isCorrect(str: CharSequence, index: Int): Boolean {
        return regex.matchesAt(str, index)
    }
}
