/*
 * Starts dictionary loads as coroutines on the given dispatcher and keeps one running job per
 * search. Each run method launches a job, then registers it with restartJob, which cancels any
 * earlier job for an equal search. The job calls FJDictionaryLoaderSync and reports the result
 * through onSuccess or onError.
 */
package com.melrazo.dictionary

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class FJDictionaryLoader(
    private val loaderSync: FJDictionaryLoaderSync,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Keys use data-class equality on info and term, so a repeat request replaces and cancels the
     * earlier one, while searches with different terms run side by side.
     */
    private val jobsMap = ConcurrentHashMap<FJDictionarySearch, Job>()

    fun runLoadDictionaryShort(
        dictionaryInfo: FJDictionaryInfo,
        onSuccess: suspend (FJDictionary) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) {
        // A null term gives every short request for the same info one key, so only the latest of
        // them stays alive.
        val dictionarySearch = FJDictionarySearch(dictionaryInfo, null)
        restartJob(
            dictionarySearch,
            scope.launch(dispatcher) { loadDictionarySync(dictionarySearch, onSuccess, onError) }
        )
    }

    fun runLoadDictionaryLarge(
        dictionarySearch: FJDictionarySearch,
        onSuccess: suspend (FJDictionary) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) {
        restartJob(
            dictionarySearch,
            scope.launch(dispatcher) { loadDictionarySync(dictionarySearch, onSuccess, onError) }
        )
    }

    private suspend fun loadDictionarySync(
        dictionarySearch: FJDictionarySearch,
        onSuccess: suspend (FJDictionary) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) {
        runCatching {
            // The branch depends on the info, not on which run method was called, so a short run
            // of a large dictionary still calls loadLargeDictionary.
            if (dictionarySearch.dictionaryInfo.isLargeDictionary()) {
                loaderSync.loadLargeDictionary(dictionarySearch)
            } else {
                loaderSync.loadShortDictionary(dictionarySearch.dictionaryInfo)
            }
        }.apply {
            if (isSuccess) {
                onSuccess.invoke(getOrThrow())
            } else {
                // runCatching catches every Throwable, including cancellation, so cancellation is
                // rethrown and every other failure is logged at debug level and handed to onError.
                exceptionOrNull()?.apply {
                    if (this is CancellationException) throw this
                    Timber.d(this)
                    onError.invoke(this)
                }
            }
        }
    }

    private fun cancelJob(dictionarySearch: FJDictionarySearch) {
        restartJob(dictionarySearch, null)
    }

    // Stores the new job for this search (or drops the entry) and cancels the previous one.
    private fun restartJob(dictionarySearch: FJDictionarySearch, newJob: Job?) {
        jobsMap
            .run {
                if (newJob == null) {
                    remove(dictionarySearch)
                } else {
                    put(dictionarySearch, newJob).also {
                        newJob.invokeOnCompletion { jobsMap.remove(dictionarySearch, newJob) }
                    }
                }
            }
            ?.cancel()
    }

    fun stopAll() {
        jobsMap.values.forEach(Job::cancel)
        jobsMap.clear()
    }
}
