/*
 * Defines the interviews Koin module, which registers the interview creation and date-time view
 * models.
 */
package com.melrazo.employer.interviews.di

import com.melrazo.employer.interviews.presentation.viewmodel.CreateInterviewViewModel
import com.melrazo.employer.interviews.presentation.viewmodel.InterviewDateTimeViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * This is a top-level value in the package, so KoinModulesProviderEmployerInterviews refers to it
 * by its plain name.
 */
val viewModelModule = module {
    viewModelOf(::CreateInterviewViewModel)
    viewModelOf(::InterviewDateTimeViewModel)
}
