/*
 * Contract for one mask position that checks a single character.
 */
package com.melrazo.compose.forms.mask

interface IFJMaskSymbol{
    /**
     * Проверяет, подходит ли символ строки [str] по индексу [index] под маску
     */
    fun isCorrect(str: CharSequence, index: Int): Boolean
}
