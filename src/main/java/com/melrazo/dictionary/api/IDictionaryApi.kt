/*
 * Contract for dictionary sources: fetch a short dictionary by its info, or a large one through a
 * search; either call may return null or throw DictionaryLoadException.
 */
package com.melrazo.dictionary.api

import com.melrazo.dictionary.DictionaryLoadException
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionarySearch

interface IDictionaryApi {
    @Throws(DictionaryLoadException::class)
    suspend fun getShortDictionary(dictionaryInfo: FJDictionaryInfo) : FJDictionary?

    @Throws(DictionaryLoadException::class)
    suspend fun getLargeDictionary(dictionarySearch: FJDictionarySearch): FJDictionary?
}
