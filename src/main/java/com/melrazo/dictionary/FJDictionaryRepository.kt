/*
 * Caches dictionary load results as state flows and gives callers flows that start loads through
 * FJDictionaryLoader when needed. Large dictionaries are loaded per dictionary-and-term search.
 * Short dictionaries are loaded once per dictionary and filtered locally by term, with each
 * filtered flow cached per search. Loader callbacks write a success or a failure into the matching
 * state flow when that flow still exists. clear stops the loader and drops every cached
 * flow, so the next request starts a fresh load.
 */
package com.melrazo.dictionary

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class FJDictionaryRepository(private val dictionaryLoader: FJDictionaryLoader) {
    /**
     * One state flow per short dictionary, where null means no result has arrived yet.
     */
    private val _dictionaryFlows: ConcurrentHashMap<FJDictionaryInfo, MutableStateFlow<Result<FJDictionary>?>> = ConcurrentHashMap()
    /**
     * One state flow per large-dictionary search, so each term has its own loaded result.
     */
    private val _dictionaryLargeSearchFlows: ConcurrentHashMap<FJDictionarySearch, MutableStateFlow<Result<FJDictionary>?>> = ConcurrentHashMap()
    /**
     * Derived flows, not mutable ones: each maps the shared short state flow through the term
     * filter.
     */
    private val _dictionaryShortSearchFlows: ConcurrentHashMap<FJDictionarySearch, Flow<Result<FJDictionary>?>> = ConcurrentHashMap()

    fun getDictionaryFlow(dictionaryInfo: FJDictionaryInfo, term: String?, forceUpdate: Boolean): Flow<Result<FJDictionary?>?> = dictionaryInfo.run {
        val search = FJDictionarySearch(dictionaryInfo, term)
        val dictionaryFlow: Flow<Result<FJDictionary?>?> = if (dictionaryInfo.isLargeDictionary()) {
            // For DEFAULT and MDM_FULL large dictionaries, a blank term emits one success holding
            // null and never calls the loader.
            if (term.isNullOrBlank() && (type == FJDictionaryType.DEFAULT || type == FJDictionaryType.MDM_FULL)) {
                flowOf(Result.success(null))
            } else {
                getDictionaryLargeMutableStateFlow(search).asStateFlow().also {
                    val currentValue = it.value
                    // Reloads when forced, when no result has arrived yet, or when the last load
                    // failed.
                    if (forceUpdate || currentValue == null || currentValue.isSuccess.not()) {
                        updateDictionaryLarge(search)
                    }
                }
            }
        } else {
            val shortFlow = _dictionaryShortSearchFlows[search] ?: getDictionaryShortMutableStateFlow(dictionaryInfo).run {
                if (term.isNullOrBlank()) this
                else map { dicoResult ->
                    val dico = dicoResult?.getOrNull()
                    if (dico != null) {
                        // The term match is a case-insensitive substring match on item values, so
                        // the term "par" keeps the value "Paris".
                        val filteredItems = dico.items.filter { it.value.contains(term, ignoreCase = true) }
                        Result.success(dico.copy(items = filteredItems))
                    } else {
                        dicoResult
                    }
                }
            }
            // Later calls with an equal search reuse this flow, and a reload of the short
            // dictionary reaches every cached search flow through the shared state flow.
            _dictionaryShortSearchFlows[search] = shortFlow

            shortFlow.also {
                if (forceUpdate) {
                    updateDictionaryShort(search.dictionaryInfo)
                } else {
                    // Without forceUpdate, a reload happens only after a failure, so a pending
                    // (null) or successful result is left alone.
                    val currentValue = _dictionaryFlows[dictionaryInfo]?.value
                    if (currentValue != null && currentValue.isSuccess.not()) {
                        updateDictionaryShort(search.dictionaryInfo)
                    }
                }
            }
        }

        // Both large and short dictionaries are narrowed to the configured key prefix
        val keyPrefix = dictionaryInfo.filterKeyPrefix
        // The prefix match is case-sensitive on keys, so the prefix "FR" keeps "FR01" but drops
        // "fr01". Null results and failures pass through unchanged.
        dictionaryFlow.map { dicoResult ->
            if (keyPrefix.isNullOrBlank() || dicoResult == null || dicoResult.isSuccess.not()) {
                dicoResult
            } else {
                val dico = dicoResult.getOrNull()
                if (dico != null) {
                    val filteredItems = dico.items.filter { it.key.startsWith(keyPrefix) }
                    Result.success(dico.copy(items = filteredItems))
                } else {
                    dicoResult
                }
            }
        }
    }

    private fun getDictionaryLargeMutableStateFlow(dictionarySearch: FJDictionarySearch): MutableStateFlow<Result<FJDictionary>?> {
        var loadedDicoFlow = _dictionaryLargeSearchFlows[dictionarySearch]

        if (loadedDicoFlow == null) {
            // A new flow starts at null, and its first creation starts a load.
            loadedDicoFlow = MutableStateFlow(null)
            _dictionaryLargeSearchFlows[dictionarySearch] = loadedDicoFlow
            if (loadedDicoFlow.value == null) {
                updateDictionaryLarge(dictionarySearch)
            }
        }
        return loadedDicoFlow
    }

    private fun getDictionaryShortMutableStateFlow(dictionaryInfo: FJDictionaryInfo): MutableStateFlow<Result<FJDictionary>?> {
        var loadedDicoFlow = _dictionaryFlows[dictionaryInfo]

        if (loadedDicoFlow == null) {
            loadedDicoFlow = MutableStateFlow(null)
            _dictionaryFlows[dictionaryInfo] = loadedDicoFlow
            if (loadedDicoFlow.value == null) {
                updateDictionaryShort(dictionaryInfo)
            }
        }
        return loadedDicoFlow
    }

    fun updateDictionaryShort(dictionaryInfo: FJDictionaryInfo) {
        dictionaryLoader.runLoadDictionaryShort(
            dictionaryInfo,
            { dico: FJDictionary ->
                _dictionaryFlows[dictionaryInfo]?.update { Result.success(dico) }
            },
            { error: Throwable ->
                _dictionaryFlows[dictionaryInfo]?.update { Result.failure(error) }
            })
    }

    private fun updateDictionaryLarge(dictionarySearch: FJDictionarySearch) {
        dictionaryLoader.runLoadDictionaryLarge(
            dictionarySearch,
            { dico: FJDictionary ->
                _dictionaryLargeSearchFlows[dictionarySearch]?.update { Result.success(dico) }
            },
            { error: Throwable ->
                _dictionaryLargeSearchFlows[dictionarySearch]?.update { Result.failure(error) }
            })
    }

    fun clear() {
        // The loader is stopped before the maps are emptied.
        dictionaryLoader.stopAll()
        _dictionaryFlows.clear()
        _dictionaryLargeSearchFlows.clear()
        _dictionaryShortSearchFlows.clear()
    }
}
