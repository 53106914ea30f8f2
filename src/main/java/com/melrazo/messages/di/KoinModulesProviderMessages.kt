/*
 * Collects the network, service, repo and view-model Koin modules; each read of the getter builds
 * a fresh list.
 */
package com.melrazo.messages.di

import org.koin.core.module.Module

object KoinModulesProviderMessages {

    val list: List<Module>
        get() = listOf(
            networkModule,
            serviceModule,
            repoModule,
            viewModelModule
        )
}
