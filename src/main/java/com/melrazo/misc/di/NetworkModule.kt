/*
 * Builds singleton MiscApi and GroupsApi clients from two Retrofit instances that Koin must
 * already hold under the given names, or resolution fails.
 */
package com.melrazo.misc.di

import com.melrazo.misc.data.api.GroupsApi
import com.melrazo.misc.data.api.MiscApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    single<MiscApi> { get<Retrofit>(named("defaultMiddleRetrofit")).create(MiscApi::class.java) }
    // GroupsServiceImpl receives this instance, so every group call goes through the social
    // Retrofit.
    single<GroupsApi> { get<Retrofit>(named("defaultMainSocialRetrofit")).create(GroupsApi::class.java) }

}
