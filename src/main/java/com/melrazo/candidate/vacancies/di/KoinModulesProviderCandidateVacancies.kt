/*
 * Collects repoModule and viewModelModule so Koin can load them together.
 */
package com.melrazo.candidate.vacancies.di

import org.koin.core.module.Module

object KoinModulesProviderCandidateVacancies {
    fun getList(): List<Module> = listOf(
        repoModule,
        viewModelModule
    )
}
