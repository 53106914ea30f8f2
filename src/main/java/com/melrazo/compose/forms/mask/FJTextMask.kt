/*
 * Helpers that walk a parsed mask and a text with one shared cursor. Separators act as literal
 * characters, and other symbols act as single-character regex checks. Each helper stops early when
 * the text runs out.
 */
package com.melrazo.compose.forms.mask

/**
 * Применяет маску [FJMaskSymbol] к строке, если маска не правильная, применяет до неподходящего символа
 * Начинает маску с начала разрешенной строки
 */
fun List<IFJMaskSymbol>.applyMask(text: String): String {
    val stringResult = StringBuilder()
    var currentLookupStringIndex = 0

    // Separators are appended without consuming input, and a matching symbol copies one character.
    // The walk stops at the end of the text or at the first mismatch, so with mask dd-dd, 1234
    // gives 12-34 and 12x4 gives 12-.
    for (maskSymbol in this) {
        // Проверяет, нужно ли дальше продолжать маску
        if (currentLookupStringIndex >= text.length) {
            return stringResult.toString()
        }
        // Если символ маски - разделитель - кладет разделитель в строку и идет вперд
        if ((maskSymbol is FJMaskSeparator)) {
            stringResult.append(maskSymbol.separator)
        } else {
            val symbolFromString = text[currentLookupStringIndex].toString()
            if (maskSymbol.isCorrect(text, currentLookupStringIndex)) {
                stringResult.append(symbolFromString)
                currentLookupStringIndex++
            } else {
                return stringResult.toString()
            }
        }
    }
    return stringResult.toString()
}

fun List<IFJMaskSymbol>.canApplyMask(text: CharSequence): Boolean {
    var currentLookupStringIndex = 0

    // A separator consumes a character only when the text has it at that spot, so 12-3 and 123
    // both pass mask dd-dd as partial input.
    for (maskSymbol in this) {
        // Проверяет, нужно ли дальше продолжать маску
        if (currentLookupStringIndex >= text.length) {
            return true
        }
        // Если символ маски - разделитель - идет дальше
        if ((maskSymbol is FJMaskSeparator)) {
            if (text[currentLookupStringIndex] == maskSymbol.separator)
                currentLookupStringIndex++
        } else {
            if (maskSymbol.isCorrect(text, currentLookupStringIndex)) {
                currentLookupStringIndex++
            } else {
                return false
            }
        }
    }
    // Text left over after the whole mask makes the edit invalid, as 12345 is for dd-dd.
    return currentLookupStringIndex >= text.length
}

/**
 * Получает длину строки, без учета символов разиелителей
 */
val List<IFJMaskSymbol>.maxLengthWithoutMask: Int
    get() {
        var stringMaxLength = 0

        // Counts only non-separator symbols, so dd-dd gives 4.
        for (maskSymbol in this) {
            stringMaxLength += if ((maskSymbol is FJMaskSeparator)) {
                0
            } else {
                1
            }
        }
        return stringMaxLength
    }

fun List<IFJMaskSymbol>.removeMask(text: String): String {
    val stringResult = StringBuilder()
    var currentLookupStringIndex = 0

    // A separator is skipped in the text only when present, and every other position copies one
    // character unchecked, so 12-34 and 1234 both give 1234.
    for (maskSymbol in this) {
        // Проверяет, нужно ли дальше продолжать маску
        if (currentLookupStringIndex >= text.length) {
            return stringResult.toString()
        }
        // Если символ маски - разделитель - пропускает его в строке, если он там есть
        if ((maskSymbol is FJMaskSeparator)) {
            if (text[currentLookupStringIndex] == maskSymbol.separator)
                currentLookupStringIndex++
            continue
        }
        stringResult.append(text[currentLookupStringIndex])
        currentLookupStringIndex++
    }
    return stringResult.toString()
}
