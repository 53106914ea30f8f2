/*
 * Gathers the network, use-case, repository and view-model Koin modules into one list for loading.
 */
package com.melrazo.services.di

object KoinModulesProviderServices {
    val list
        get() = listOf(networkModule, useCaseModule, repoModule, viewModelModule)
}
