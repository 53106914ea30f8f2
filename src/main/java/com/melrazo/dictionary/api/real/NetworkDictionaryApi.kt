/*
 * Fetches reference dictionaries over the network by choosing, from the dictionary's type, which
 * Retrofit endpoint to call and how to shape its result. getShortDictionary is getLargeDictionary
 * with no search term. Within each type, a non-blank parent selects the parent-scoped endpoint.
 * Every response is then resolved through dictionaryOrThrow with the dictionary name.
 */
package com.melrazo.dictionary.api.real

import com.melrazo.dictionary.DictionaryLoadException
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.dictionary.FJDictionaryType
import com.melrazo.dictionary.api.IDictionaryApi
import com.melrazo.dictionary.dictionaryOrThrow

/**
 * Keeps no state of its own beyond the injected Retrofit service.
 */
class NetworkDictionaryApi internal constructor(
    private val retrofitApi: RetrofitDictionaryApi
) : IDictionaryApi {

    @Throws(DictionaryLoadException::class)
    override suspend fun getShortDictionary(dictionaryInfo: FJDictionaryInfo): FJDictionary? {
        // Retrofit drops a null @Query value from the URL, so this request carries no term
        // parameter at all.
        return getLargeDictionary(FJDictionarySearch(dictionaryInfo, null))
    }

    @Throws(DictionaryLoadException::class)
    override suspend fun getLargeDictionary(dictionarySearch: FJDictionarySearch): FJDictionary? {
        val dictionaryInfo = dictionarySearch.dictionaryInfo
        // The when has no else branch, so a new FJDictionaryType value will not compile until a
        // branch is added here.
        return when (dictionaryInfo.type) {
            FJDictionaryType.DEFAULT -> {
                val parent = dictionaryInfo.parent
                // Because the check is isNullOrBlank, an empty or whitespace-only parent such as "
                // " also falls back to the endpoint without a parent segment.
                val response = if (parent.isNullOrBlank()) {
                    retrofitApi.getDictionary(dictionaryInfo.name, dictionarySearch.term)
                } else {
                    retrofitApi.getDictionary(dictionaryInfo.name, parent, dictionarySearch.term)
                }
                response.dictionaryOrThrow(dictionaryInfo.name)
            }
            FJDictionaryType.MDM_FULL -> {
                val parent = dictionaryInfo.parent
                val response = if (parent.isNullOrBlank()) {
                    retrofitApi.getDictionaryFull(dictionaryInfo.name, dictionarySearch.term)
                } else {
                    retrofitApi.getDictionaryFull(dictionaryInfo.name, parent, dictionarySearch.term)
                }
                response.dictionaryOrThrow(dictionaryInfo.name)
            }
            FJDictionaryType.PRR -> {
                val parent = dictionaryInfo.parent
                val response = if (parent.isNullOrBlank()) {
                    retrofitApi.getDictionaryPrr(dictionaryInfo.name, dictionarySearch.term)
                } else {
                    retrofitApi.getDictionaryPrr(dictionaryInfo.name, parent, dictionarySearch.term)
                }
                // The PRR endpoint returns a bare item list; wrap it, treating a missing body as empty
                FJDictionary(response.dictionaryOrThrow(dictionaryInfo.name) ?: emptyList())
            }
            // CZN uses the parent as its required region code; the dictionary name is not sent and
            // serves only for dictionaryOrThrow.
            FJDictionaryType.CZN -> {
                val parent = dictionaryInfo.parent
                val response = if (parent.isNullOrBlank()) {
                    throw IllegalArgumentException("regionCode must not be bull for CZN request")
                } else {
                    retrofitApi.getDictionaryCzn(
                        parent,
                        dictionaryInfo.serviceCode,
                        dictionaryInfo.params ?: emptyMap()
                    )
                }
                response.dictionaryOrThrow(dictionaryInfo.name)
            }
        }
    }

}
