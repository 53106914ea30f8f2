/*
 * Gathers this feature's network, service, repository and view model Koin modules into one list.
 */
package com.melrazo.misc.di

import org.koin.core.module.Module

object KoinModulesProviderMisc {

    val list: List<Module> = listOf(
        networkModule,
        serviceModule,
        repoModule,
        viewModelModule,
    )

}
