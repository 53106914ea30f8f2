/*
 * Provides one shared ProfileApi, created from the Retrofit registered under the
 * defaultMiddleRetrofit qualifier, which Koin must already be able to resolve.
 */
package com.melrazo.candidate.profile.di

import com.melrazo.candidate.profile.data.api.ProfileApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    single { get<Retrofit>(qualifier = named("defaultMiddleRetrofit")).create(ProfileApi::class.java) }

}
