/*
 * Registers a single shared CandidatesApi built by Retrofit.
 */
package com.melrazo.employer.candidates.di

import com.melrazo.employer.candidates.data.api.CandidatesApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    single {
        // Resolution fails if no Retrofit is registered under this qualifier.
        val retrofit: Retrofit = get(named("defaultMiddleRetrofit"))
        return@single retrofit.create(CandidatesApi::class.java)
    }
}
