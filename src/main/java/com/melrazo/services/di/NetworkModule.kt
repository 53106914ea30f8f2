/*
 * Registers Koin singletons for the services, dictionary and forms APIs, each Retrofit one built
 * from the Retrofit bound under the name "defaultMiddleRetrofit", which must already be registered
 * in the graph. Each single is created lazily on first request and then reused, so the network
 * wrappers and the IFormsApi binding share the same underlying instances.
 */
package com.melrazo.services.di

import com.google.gson.Gson
import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.api.real.NetworkFormsApi
import com.melrazo.compose.forms.api.real.RetrofitFormsApi
import com.melrazo.dictionary.api.DictionaryApiFactory
import com.melrazo.dictionary.api.local.LocalDataStorage
import com.melrazo.dictionary.api.local.LocalDictionaryAPI
import com.melrazo.dictionary.api.real.NetworkDictionaryApi
import com.melrazo.dictionary.api.real.RetrofitDictionaryApi
import com.melrazo.services.data.api.ServicesApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    single {
        val retrofit = get<Retrofit>(named("defaultMiddleRetrofit"))
        retrofit.create(ServicesApi::class.java)
    }
    single {
        // The lambda defers the Retrofit lookup until the factory invokes it, not when the factory
        // is built.
        DictionaryApiFactory { get<Retrofit>(named("defaultMiddleRetrofit")) }
    }

    single {
        val retrofit = get<Retrofit>(named("defaultMiddleRetrofit"))
        retrofit.create(RetrofitDictionaryApi::class.java)
    }
    single {
        NetworkDictionaryApi(get())
    }

    single { LocalDataStorage() }
    single { LocalDictionaryAPI(get()) }

    single {
        val retrofit = get<Retrofit>(named("defaultMiddleRetrofit"))
        retrofit.create(RetrofitFormsApi::class.java)
    }
    single {
        NetworkFormsApi(get<RetrofitFormsApi>(), get<Gson>())
    }
    // Aliases the interface to the existing NetworkFormsApi singleton rather than constructing a
    // second instance.
    single <IFormsApi> {
        get<NetworkFormsApi>()
    }
}
