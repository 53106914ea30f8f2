/*
 * Collects this feature's network, repository, use case and view model Koin modules into one list.
 */
package com.melrazo.candidate.profile.di

import org.koin.core.module.Module

object KoinModulesProviderCandidateProfile {

    val list: List<Module>
        get() = listOf(
            networkModule,
            repoModule,
            useCaseModule,
            viewModelModule
        )

}
