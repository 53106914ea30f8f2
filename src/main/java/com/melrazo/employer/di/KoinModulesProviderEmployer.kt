/*
 * Collects every Koin module of the employer feature into one list. It starts with a module that
 * registers EmployerMainViewModel, then appends the lists from the candidates, vacancies,
 * companies and interviews providers.
 */
package com.melrazo.employer.di

import com.melrazo.employer.candidates.di.KoinModulesProviderEmployerCandidates
import com.melrazo.employer.companies.di.KoinModulesProviderEmployerCompanies
import com.melrazo.employer.interviews.di.KoinModulesProviderEmployerInterviews
import com.melrazo.employer.presentation.viewmodel.EmployerMainViewModel
import com.melrazo.employer.vacancies.di.KoinModulesProviderEmployerVacancies
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModulesProviderEmployer {
    /**
     * The module is private, so only the list below exposes it.
     */
    private val viewModelModule = module {
        viewModelOf(::EmployerMainViewModel)
    }

    /**
     * The getter builds a new list on every access, in a fixed order: this feature's own module
     * first, then each sub-feature's modules in turn.
     */
    val list: List<Module>
        get() = listOf(viewModelModule) +
                KoinModulesProviderEmployerCandidates.list +
                KoinModulesProviderEmployerVacancies.list +
                KoinModulesProviderEmployerCompanies.list +
                KoinModulesProviderEmployerInterviews.list
}
