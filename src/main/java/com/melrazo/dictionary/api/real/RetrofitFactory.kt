/*
 * Builds the Retrofit instance for the dictionary service over a supplied OkHttp client, decoding
 * bodies with a Gson that has the dictionary types registered.
 */
package com.melrazo.dictionary.api.real

import com.google.gson.GsonBuilder
import com.melrazo.dictionary.gson.registerDictionaryTypes
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal interface RetrofitFactory {

    companion object {

        fun createRetrofit(
            baseUrl: String,
            client: OkHttpClient
        ): Retrofit {
            val gson = GsonBuilder().registerDictionaryTypes().create()
            val gsonFactory = GsonConverterFactory.create(gson)

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonFactory)
                .build()
        }
    }
}
