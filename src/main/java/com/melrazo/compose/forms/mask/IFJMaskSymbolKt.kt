/*
 * Parses a mask pattern string into mask symbols. Letter codes map to shared single-character
 * regex checks, and every other character becomes a literal separator. A backslash makes the next
 * character literal, even a code letter. The regex symbols are built once at file load and reused
 * by every parsed mask.
 */
@file:JvmName("IFJMaskSymbolKt")

package com.melrazo.compose.forms.mask

private fun asMaskSymbolWithRegex(string: String) : FJMaskSymbol {
    return FJMaskSymbol(regex = Regex(string))
}

/**
 * Codes are case-sensitive: uppercase codes demand uppercase letters, while lowercase codes accept
 * either case. Any unlisted character, such as a dash or a space, becomes a separator.
 */
private fun convertSymbolToFJMask(char: Char) : IFJMaskSymbol {
    return when (char) {
        // Любой символ
        '*' -> {
            maskAnySymbol
        }
        // Прописная буква (латиница или кириллица) или цифра
        'A' -> {
            maskSymbolUppercaseAndNumber
        }
        // Прописная латинская буква
        'C' -> {
            maskSymbolLatinUppercase
        }
        // Прописная буква (латиница или кириллица)
        'L' -> {
            maskSymbolUppercase
        }
        // Прописная латинская буква или цифра
        'N' -> {
            maskSymbolLatinUppercaseAndNumber
        }
        // Прописная кириллическая буква
        'R' -> {
            maskSymbolCyrillicUppercase
        }
        // Прописная кириллическая буква или цифра
        'Z' -> {
            maskSymbolCyrillicUppercaseAndNumber
        }
        escapeSymbol -> {
            // asFJMask handles the backslash itself before calling this, so it never reaches this
            // branch from there.
            error("Can not transform escape symbol to mask")
        }
        // Буква (латиница или кириллица) или цифра
        'a' -> {
            maskSymbolAndNumber
        }
        // Латинская буква
        'c' -> {
            maskSymbolLatin
        }
        // Цифра
        'd' -> {
            maskNumber
        }
        // Буква (латиница или кириллица)
        'l' -> {
            maskSymbol
        }
        // Латинская буква или цифра
        'n' -> {
            maskSymbolLatinAndNumber
        }
        // Кириллическая буква
        'r' -> {
            maskSymbolCyrillic
        }
        // Кириллическая буква или цифра
        'z' -> {
            maskSymbolCyrillicAndNumber
        }
        else -> {
            FJMaskSeparator(char)
        }
    }
}

/**
 * Преобразует строку со спец символами в маску для ввода [FJMaskSymbol]
 * Если попадается экранированный символ, то он добавляется в виде разделителя
 * Экранированные символы, так же не попадают под другие значения
 */
fun String.asFJMask(): List<IFJMaskSymbol> {
    // Example: the pattern (ddd) gives separator (, three digit symbols and separator ). The
    // pattern \dd gives a literal d separator and then one digit symbol.
    val result: MutableList<IFJMaskSymbol> = mutableListOf()
    var isLastEscapeSymbol = false
    for (i in 0 until this.length) {
        val currentSymbol = this[i]
        when {
            // The character after a backslash is always a separator, even a code letter or a
            // second backslash.
            isLastEscapeSymbol -> {
                result.add(FJMaskSeparator(currentSymbol))
                isLastEscapeSymbol = false
            }
            currentSymbol == escapeSymbol -> isLastEscapeSymbol = true
            else -> result.add(convertSymbolToFJMask(currentSymbol))
        }
    }
    // A trailing backslash with nothing after it adds no symbol.
    return result.toList()
}

private const val escapeSymbol = '\\'

private val maskNumber = asMaskSymbolWithRegex("[0-9]")
/**
 * Ё and ё are listed separately because they lie outside the А-Я and а-я ranges in Unicode.
 */
private val maskSymbol = asMaskSymbolWithRegex("[A-Za-zА-Яа-яЁё]")
private val maskSymbolUppercase = asMaskSymbolWithRegex("[A-ZА-ЯЁ]")
private val maskSymbolAndNumber = asMaskSymbolWithRegex("[A-Za-zА-Яа-яЁё0-9]")
private val maskSymbolUppercaseAndNumber = asMaskSymbolWithRegex("[A-ZА-ЯЁ0-9]")
private val maskSymbolLatin = asMaskSymbolWithRegex("[A-Za-z]")
private val maskSymbolLatinUppercase = asMaskSymbolWithRegex("[A-Z]")
private val maskSymbolLatinAndNumber = asMaskSymbolWithRegex("[A-Za-z0-9]")
private val maskSymbolLatinUppercaseAndNumber = asMaskSymbolWithRegex("[A-Z0-9]")
private val maskSymbolCyrillic = asMaskSymbolWithRegex("[А-Яа-яЁё]")
private val maskSymbolCyrillicUppercase = asMaskSymbolWithRegex("[А-ЯЁ]")
private val maskSymbolCyrillicAndNumber = asMaskSymbolWithRegex("[А-Яа-яЁё0-9]")
private val maskSymbolCyrillicUppercaseAndNumber = asMaskSymbolWithRegex("[А-ЯЁ0-9]")
/**
 * Dot matches any single character except line terminators, as in Java regex by default.
 */
private val maskAnySymbol = asMaskSymbolWithRegex(".")
