/*
 * Registers one shared CompanyScriptsApi built from the Retrofit instance qualified as
 * defaultMiddleRetrofit, which must already be defined in Koin.
 */
package com.melrazo.employer.vacancies.di

import com.melrazo.employer.vacancies.data.api.CompanyScriptsApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

internal val networkModule = module {
    single { get<Retrofit>(named("defaultMiddleRetrofit")).create(CompanyScriptsApi::class.java) }
}
