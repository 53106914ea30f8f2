/*
 * Builds the Koin module of repository singletons, choosing a mock or real ServicesRepo while the
 * other repositories stay the same.
 */
package com.melrazo.services.di

import com.melrazo.core.extension.isMock
import com.melrazo.services.data.mock.repo.MockServicesRepoImpl
import com.melrazo.services.data.repo.ServicesRepoImpl
import com.melrazo.services.domain.repo.DocRequestStatesRepo
import com.melrazo.services.domain.repo.DynamicFromDraftsRepo
import com.melrazo.services.domain.repo.EkpProgramsRepo
import com.melrazo.services.domain.repo.EkpStatementStatesRepo
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.domain.repo.StatementMeasuresRepo
import com.melrazo.services.domain.repo.StatementStatesRepo
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * isMock() is read once, when repoModule is initialised, so later changes do not alter this
 * module.
 */
val repoModule = if (isMock()) module {
    // bind registers the mock under ServicesRepo, so requests for the interface get it.
    singleOf(::MockServicesRepoImpl) { bind<ServicesRepo>() }

    declareRepos()

} else module {
    singleOf(::ServicesRepoImpl) { bind<ServicesRepo>() }

    declareRepos()

}

/**
 * Shared by both branches so both modules declare the same repositories, each built once with its
 * constructor arguments taken from Koin.
 */
private fun Module.declareRepos() {
    singleOf(::StatementStatesRepo)
    singleOf(::DocRequestStatesRepo)
    singleOf(::StatementMeasuresRepo)
    singleOf(::EkpStatementStatesRepo)
    singleOf(::EkpProgramsRepo)
    singleOf(::DynamicFromDraftsRepo)
}
