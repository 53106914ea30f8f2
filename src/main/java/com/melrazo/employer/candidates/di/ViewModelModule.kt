/*
 * Tells Koin how to build the feature's three view models from dependencies already in the graph.
 */
package com.melrazo.employer.candidates.di

import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import com.melrazo.employer.candidates.presentation.viewmodel.CvInviteViewModel
import com.melrazo.employer.candidates.presentation.viewmodel.VacancySelectViewModel
import org.koin.dsl.module

val viewModelModule = module {


    // factory builds a new instance on every request, and each get() resolves by the constructor
    // parameter's type.
    factory {
        CandidatesAndFavoriteViewModel(get(), get(), get(), get(), get(), get(), get())
    }

    factory {
        CvInviteViewModel(get(), get(), get(), get())
    }


    factory {
        VacancySelectViewModel(get(), get(), get(), get())
    }
}
