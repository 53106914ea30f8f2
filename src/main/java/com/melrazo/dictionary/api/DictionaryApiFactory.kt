/*
 * Builds the two dictionary API variants: a local one over a given LocalDataStorage, and a network
 * one from a Retrofit instance obtained from the constructor's factory on each call.
 */
package com.melrazo.dictionary.api

import com.melrazo.dictionary.api.local.LocalDataStorage
import com.melrazo.dictionary.api.local.LocalDictionaryAPI
import com.melrazo.dictionary.api.real.NetworkDictionaryApi
import com.melrazo.dictionary.api.real.RetrofitDictionaryApi
import retrofit2.Retrofit

class DictionaryApiFactory (private val retrofitFactory: () -> Retrofit?) {
    fun createLocalApi(localDataStorage: LocalDataStorage): LocalDictionaryAPI {
        return LocalDictionaryAPI(localDataStorage)
    }

    /**
     * Returns null when the factory yields no Retrofit instance.
     */
    fun createNetworkApi(): NetworkDictionaryApi? {
        return retrofitFactory()
            ?.create(RetrofitDictionaryApi::class.java)
            ?.let { dictionaryApi -> NetworkDictionaryApi(dictionaryApi) }
    }
}
