/*
 * Builds the Retrofit instance for a base URL and OkHttp client, with a Gson converter configured
 * by registerFormTypes, so that all request and response bodies go through those registrations.
 */
package com.melrazo.compose.forms.api.real

import com.google.gson.GsonBuilder
import com.melrazo.compose.forms.json.registerFormTypes
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal interface RetrofitFactory {

    companion object {

        /**
         * Retrofit rejects a baseUrl whose path does not end in "/", and the relative endpoint
         * paths resolve against that path.
         */
        fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
            val converterFactory = GsonConverterFactory.create(
                GsonBuilder()
                    .registerFormTypes()
                    .create()
            )

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .build()
        }
    }
}
