/*
 * Registers a Koin factory for each presentation view model so screens can obtain them through
 * Koin's view model API. Each lambda runs only when a screen first asks for that view model. Every
 * get() inside it then resolves one constructor argument from the rest of the Koin graph. Nothing
 * here holds state, and the order of the definitions does not matter, because lookup is by type.
 * This module must be loaded with the modules that supply those dependencies before any view model
 * is requested.
 */
package com.melrazo.core.di

import com.melrazo.core.presentation.viewmodel.AppViewModel
import com.melrazo.core.presentation.viewmodel.CandidateDetailViewModel
import com.melrazo.core.presentation.viewmodel.CompanyViewModel
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import com.melrazo.core.presentation.viewmodel.ContactPersonViewModel
import com.melrazo.core.presentation.viewmodel.ContactViewModel
import com.melrazo.core.presentation.viewmodel.DriveLicenseViewModel
import com.melrazo.core.presentation.viewmodel.FeedCreatePostViewModel
import com.melrazo.core.presentation.viewmodel.FeedPostViewModel
import com.melrazo.core.presentation.viewmodel.FeedViewModel
import com.melrazo.core.presentation.viewmodel.FormattedTextViewModel
import com.melrazo.core.presentation.viewmodel.HardSkillsViewModel
import com.melrazo.core.presentation.viewmodel.InterviewsCalendarViewModel
import com.melrazo.core.presentation.viewmodel.LanguageViewModel
import com.melrazo.core.presentation.viewmodel.LanguagesViewModel
import com.melrazo.core.presentation.viewmodel.MedCardViewModel
import com.melrazo.core.presentation.viewmodel.MetroViewModel
import com.melrazo.core.presentation.viewmodel.NationalitiesViewModel
import com.melrazo.core.presentation.viewmodel.NumberViewModel
import com.melrazo.core.presentation.viewmodel.ObplCoursesViewModel
import com.melrazo.core.presentation.viewmodel.OtherDocumentsViewModel
import com.melrazo.core.presentation.viewmodel.PhotoPreviewViewModel
import com.melrazo.core.presentation.viewmodel.PremiumViewModel
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import com.melrazo.core.presentation.viewmodel.RecommendationViewModel
import com.melrazo.core.presentation.viewmodel.RegionViewModel
import com.melrazo.core.presentation.viewmodel.RelocationViewModel
import com.melrazo.core.presentation.viewmodel.SignInEsiaViewModel
import com.melrazo.core.presentation.viewmodel.SignInSkillsnetViewModel
import com.melrazo.core.presentation.viewmodel.SkillsViewModel
import com.melrazo.core.presentation.viewmodel.SocialNetworksViewModel
import com.melrazo.core.presentation.viewmodel.SocialProtectedViewModel
import com.melrazo.core.presentation.viewmodel.SocialViewModel
import com.melrazo.core.presentation.viewmodel.SpecialtiesViewModel
import com.melrazo.core.presentation.viewmodel.VacancyAddressViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry ties an instance to the ViewModelStoreOwner that requests it. That instance
 * is reused across configuration changes and is not shared between owners.
 */
val viewModelModule = module {
    // Each get() takes its type from the matching constructor parameter. If a parameter type has
    // no definition in a loaded module, resolution fails only when this lambda runs, not when the
    // module is loaded.
    viewModel { AppViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { SignInSkillsnetViewModel(get(), get()) }
    viewModel { CandidateDetailViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { VacancyAddressViewModel(get(), get(), get(), get()) }

    viewModel { FeedViewModel(get(), get(), get(), get()) }
    viewModel { FeedCreatePostViewModel(get(), get(), get()) }
    viewModel { FeedPostViewModel(get(), get(), get(), get(), get()) }

    viewModel { SignInEsiaViewModel(get(), get(), get(), get(), get(), get()) }

    // The trailing commas here and below are legal Kotlin and do not add an argument. The number
    // of get() calls must still equal the constructor's parameter count, or the file will not
    // compile.
    viewModel { CompanyViewModel(get(), get(), get(), get(), get(), get(), get(), get(), ) }

    viewModel { RegionViewModel(get(), get()) }

    viewModel { ContactViewModel(get()) }

    viewModel { LanguageViewModel(get(), get(), get(), get()) }

    viewModel { LanguagesViewModel(get(), get()) }

    viewModel { MetroViewModel(get(), get(), get(), ) }

    viewModel { ObplCoursesViewModel(get(), get()) }

    // A view model with a no-argument constructor still needs a definition to be created through
    // Koin, but it pulls nothing from the graph.
    viewModel { PremiumViewModel() }

    viewModel { NumberViewModel() }

    viewModel { ContactPersonViewModel() }

    viewModel { HardSkillsViewModel(get(), get()) }
    // Adding a constructor parameter means adding a get() in the same position, and making sure
    // some loaded module defines that parameter's type.
    viewModel { SkillsViewModel(get(), get(), get(), get(), get(), get(), ) }
    viewModel { ProfessionsViewModel(get(), get(), ) }
    viewModel { SpecialtiesViewModel(get(), get(), get(), get(), get(), ) }

    viewModel { SocialViewModel(get(), get(), get(), ) }

    viewModel { DriveLicenseViewModel(get(), ) }

    viewModel { MedCardViewModel() }

    viewModel { FormattedTextViewModel(get(), get()) }

    viewModel { RelocationViewModel(get(), get(), ) }

    viewModel { RecommendationViewModel() }

    viewModel { NationalitiesViewModel(get(), get(), ) }

    viewModel { ComplainReasonFeedPostViewModel(get(), get(), get(), ) }

    viewModel { InterviewsCalendarViewModel(get(), get(), get(), ) }

    viewModel { SocialNetworksViewModel(get(), get(), get(), get(), get(), ) }

    viewModel { SocialProtectedViewModel(get(), get(), get(), ) }

    viewModel { OtherDocumentsViewModel(get(), get(), get(), get(), ) }

    // A definition missing from this block is not reported at startup. The error surfaces when a
    // screen requests that view model.
    viewModel { PhotoPreviewViewModel(get(), get(), get(), ) }
}
