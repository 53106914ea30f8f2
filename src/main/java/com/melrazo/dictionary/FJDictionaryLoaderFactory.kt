/*
 * Builds an FJDictionaryLoader that launches its loads in the given scope and runs them on the
 * dispatcher, which defaults to Dispatchers.IO.
 */
package com.melrazo.dictionary

import com.melrazo.dictionary.api.IDictionaryApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object FJDictionaryLoaderFactory {
    fun createDictionaryLoader(
        dictionaryApi: IDictionaryApi,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): FJDictionaryLoader =
        FJDictionaryLoader(
            loaderSync = createDictionaryLoaderSync(dictionaryApi),
            scope = scope,
            dispatcher = dispatcher
        )

    /**
     * Each loader gets its own FJDictionaryLoaderSync over the shared api.
     */
    private fun createDictionaryLoaderSync(dictionaryApi: IDictionaryApi): FJDictionaryLoaderSync =
        FJDictionaryLoaderSync(dictionaryApi)
}
