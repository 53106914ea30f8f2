/*
 * Builds the notifications and negotiations Retrofit API clients as Koin singletons.
 */
package com.melrazo.messages.di

import com.melrazo.messages.data.api.NegotiationsApi
import com.melrazo.messages.data.api.NotificationsApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule: Module = module {

    single<NotificationsApi> {
        // Both APIs share the Retrofit registered under the "defaultMiddleRetrofit" qualifier, and
        // resolution fails if that named binding is absent.
        get<Retrofit>(named("defaultMiddleRetrofit")).create(NotificationsApi::class.java)
    }

    single<NegotiationsApi> {
        get<Retrofit>(named("defaultMiddleRetrofit")).create(NegotiationsApi::class.java)
    }
}
