/*
 * Gathers the core Koin modules into one list to load together; the getter builds a new list on
 * each read.
 */
package com.melrazo.core.di

object KoinModulesProviderCore {
    val list get() = listOf(
        databaseModule,
        appModule,
        useCaseModule,
        viewModelModule,
        networkModule,
        serviceModule,
        repoModule
    )


}
