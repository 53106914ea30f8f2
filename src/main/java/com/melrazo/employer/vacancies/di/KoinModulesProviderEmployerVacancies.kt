/*
 * Gathers this feature's four Koin modules into one list for loading together; the getter builds a
 * fresh list on each access.
 */
package com.melrazo.employer.vacancies.di

import org.koin.core.module.Module

object KoinModulesProviderEmployerVacancies {

    val list: List<Module>
        get() = listOf(
            networkModule,
            repoModule,
            useCaseModule,
            viewModelModule,
        )

}
