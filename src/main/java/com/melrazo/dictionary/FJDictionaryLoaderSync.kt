/*
 * Forwards each load straight to the api, with no caching or retry.
 */
package com.melrazo.dictionary

import com.melrazo.dictionary.api.IDictionaryApi

class FJDictionaryLoaderSync(private val dictionaryApi: IDictionaryApi) {
    @Throws(DictionaryLoadException::class)
    suspend fun loadShortDictionary(dictionaryInfo: FJDictionaryInfo): FJDictionary =
        dictionaryApi.getShortDictionary(dictionaryInfo)

    @Throws(DictionaryLoadException::class)
    suspend fun loadLargeDictionary(dictionarySearch: FJDictionarySearch): FJDictionary =
        dictionaryApi.getLargeDictionary(dictionarySearch)
}
