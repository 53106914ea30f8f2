/*
 * Registers the company screens' view models with Koin. Each get() resolves one constructor
 * argument from the Koin graph by type, so the number of get() calls must match each constructor's
 * parameter count.
 */
package com.melrazo.employer.companies.di

import com.melrazo.employer.companies.presentation.viewmodel.CompanyEditViewModel
import com.melrazo.employer.companies.presentation.viewmodel.CompanyManagersViewModel
import com.melrazo.employer.companies.presentation.viewmodel.CompanyRegistrationInEsiaViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { CompanyManagersViewModel(get(), get()) }
    viewModel { CompanyRegistrationInEsiaViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CompanyEditViewModel(get(), get(), get(), get()) }
}
