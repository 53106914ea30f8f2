/*
 * Registers the profile use cases as Koin factories, which resolve their repositories from the
 * container when they are built.
 */
package com.melrazo.candidate.profile.di

import com.melrazo.candidate.profile.data.usecase.GetRecommendedProfessionsUseCase
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import org.koin.dsl.module

/**
 * Koin module for the profile use cases.
 */
val useCaseModule = module {
    // Each injection gets a new use case, but the ProfileRepo single bound in repoModule is shared
    // among them.
    factory { UpdateProfileUseCase(profileRepo = get<ProfileRepo>()) }
    factory { GetRecommendedProfessionsUseCase(professionsRepo = get<ProfessionsRepo>()) }
}
