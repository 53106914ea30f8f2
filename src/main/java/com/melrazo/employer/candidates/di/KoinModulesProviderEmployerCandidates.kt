/*
 * Gathers this feature's network, repository and view-model Koin modules into one list.
 */
package com.melrazo.employer.candidates.di

import org.koin.core.module.Module

object KoinModulesProviderEmployerCandidates {

    val list: List<Module>
        get() = listOf(
            networkModule,
            repoModule,
            viewModelModule
        )
}
