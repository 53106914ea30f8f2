/*
 * Serves IDictionaryApi from bundled data: short requests go straight to LocalDataStorage, and
 * large requests reuse that lookup, then filter its items in memory.
 */
package com.melrazo.dictionary.api.local

import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.dictionary.api.IDictionaryApi
import com.melrazo.dictionary.FJDictionaryInfo

class LocalDictionaryAPI(val dataStorage: LocalDataStorage) : IDictionaryApi {
    override suspend fun getShortDictionary(dictionaryInfo: FJDictionaryInfo) : FJDictionary? {
        return dataStorage.getDictionary(dictionaryInfo)
    }

    override suspend fun getLargeDictionary(dictionarySearch: FJDictionarySearch): FJDictionary? {
        // A null, empty or blank term returns the whole dictionary; otherwise only items whose
        // value contains the term, case-sensitively, are kept, so the term "on" keeps "one" but
        // drops "One".
        return getShortDictionary(dictionarySearch.dictionaryInfo)?.let { dictionary ->
            dictionarySearch.term
                ?.takeIf { term -> term.isNotBlank() }
                ?.let { term ->
                    dictionary.copy(items = dictionary.items.filter { item -> item.value.contains(term) })
                }
                ?: dictionary
        }
    }
}
