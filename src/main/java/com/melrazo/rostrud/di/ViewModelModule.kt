/*
 * Declares a Koin module that builds the app's two screen view models, taking every constructor
 * argument from other Koin definitions through get().
 */
package com.melrazo.rostrud.di

import android.app.Application
import com.melrazo.candidate.cvs.data.use_case.SyncCvsUseCase
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.employer.vacancies.data.usecase.SyncVacanciesUseCase
import com.melrazo.rostrud.presentation.viewmodel.MainActivityViewModel
import com.melrazo.rostrud.presentation.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Koin runs this lambda when a ViewModelStore lacks this view model, and each get() fails at
    // that moment if no matching definition exists.
    viewModel {
        MainActivityViewModel(
            cicerone = get(),
            networkProvider = get(),
            appRepo = get<AppRepo>(),
            authRepo = get<AuthRepo>(),
            profilePhotoRepo = get<ProfilePhotoRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            syncCvsUseCase = get<SyncCvsUseCase>(),
            syncVacanciesUseCase = get<SyncVacanciesUseCase>(),
            app = get<Application>()
        )
    }
    // The untyped get() for cicerone takes its type from the constructor parameter, so changing
    // that type changes which definition is looked up.
    viewModel {
        SplashViewModel(
            cicerone = get(),
            appRepo = get<AppRepo>(),
            app = get<Application>()
        )
    }
}
