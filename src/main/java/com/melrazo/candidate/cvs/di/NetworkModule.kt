/*
 * Registers the CV, auth CV and test Retrofit APIs as Koin singletons, all built from the same
 * Retrofit instance qualified as defaultMiddleRetrofit; each is created on first request and then
 * reused.
 */
package com.melrazo.candidate.cvs.di

import com.melrazo.candidate.cvs.data.api.AuthCvsApi
import com.melrazo.candidate.cvs.data.api.CvsApi
import com.melrazo.candidate.cvs.data.api.TestsApi

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

val networkModule = module {

    single<CvsApi> {
        get<Retrofit>(named("defaultMiddleRetrofit")).create(CvsApi::class.java)
    }

    single<AuthCvsApi> {
        get<Retrofit>(named("defaultMiddleRetrofit")).create(AuthCvsApi::class.java)
    }

    single<TestsApi> {
        get<Retrofit>(named("defaultMiddleRetrofit")).create(TestsApi::class.java)
    }
}
