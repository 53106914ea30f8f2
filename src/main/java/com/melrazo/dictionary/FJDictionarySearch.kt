/*
 * Pairs a dictionary with an optional term; equality compares both fields.
 */
package com.melrazo.dictionary

data class FJDictionarySearch(
    val dictionaryInfo: FJDictionaryInfo,
    val term: String?,
) {
    companion object {
        val EMPTY = FJDictionarySearch(FJDictionaryInfo.EMPTY, null)
    }
}
