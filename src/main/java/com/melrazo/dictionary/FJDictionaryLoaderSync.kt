/*
 * Forwards each load straight to the api, with no caching or retry; a source that has no such dictionary
 * fails the load.
 */
package com.melrazo.dictionary

import com.melrazo.dictionary.api.IDictionaryApi

class FJDictionaryLoaderSync(private val dictionaryApi: IDictionaryApi) {
    @Throws(DictionaryLoadException::class)
    suspend fun loadShortDictionary(dictionaryInfo: FJDictionaryInfo): FJDictionary =
        checkNotNull(dictionaryApi.getShortDictionary(dictionaryInfo)) { "No dictionary ${dictionaryInfo.name}" }

    @Throws(DictionaryLoadException::class)
    suspend fun loadLargeDictionary(dictionarySearch: FJDictionarySearch): FJDictionary =
        checkNotNull(dictionaryApi.getLargeDictionary(dictionarySearch)) { "No dictionary ${dictionarySearch.dictionaryInfo.name}" }
}
