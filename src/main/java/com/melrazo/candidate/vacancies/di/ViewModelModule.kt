/*
 * Registers the vacancy feature's view models with Koin so screens can obtain them by type, with
 * every constructor argument resolved from the container when the view model is created.
 */
package com.melrazo.candidate.vacancies.di

import com.melrazo.candidate.vacancies.presentation.viewmodel.CvSelectViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteCompaniesViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.RespondCompanyTestViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAutoSearchFilterViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesMapViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyDetailViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Nothing here runs at load time; each lambda runs only when a screen requests that view model.
 */
val viewModelModule = module {
    viewModel { FavoriteCompaniesViewModel(get(), get(), get()) }
    viewModel { FavoriteVacanciesViewModel(get(), get(), get(), get()) }
    // The number of get() calls must match the constructor's parameters, and each parameter's type
    // needs its own Koin definition, or resolution fails when the view model is requested.
    viewModel { VacanciesAndFavoriteViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { VacanciesAutoSearchFilterViewModel(get(), get(), get()) }
    viewModel { VacanciesMapViewModel(get(), get(), get(), get(), get()) }
    viewModel { VacancyResponseViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { CvSelectViewModel(get(), get(), get(), get()) }
    viewModel { RespondCompanyTestViewModel(get(), get()) }

    viewModel { VacancyDetailViewModel(get(), get(), get(), get(), get(), get()) }
}
