/*
 * Gathers this feature's four Koin modules; the getter builds a fresh list on each access.
 */
package com.melrazo.candidate.cvs.di

import org.koin.core.module.Module

object KoinModulesProviderCandidateCvs {
    val list: List<Module>
        get() = listOf(
            networkModule,
            repoModule,
            useCaseModule,
            viewModelModule
        )
}
