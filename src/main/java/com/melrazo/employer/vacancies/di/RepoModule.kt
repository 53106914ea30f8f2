/*
 * Binds CompanyScriptsRepo to a single shared instance of either the mock or the network-backed
 * implementation.
 */
package com.melrazo.employer.vacancies.di

import com.melrazo.core.domain.repo.CompanyScriptsRepo
import com.melrazo.core.extension.isMock
import com.melrazo.employer.vacancies.data.mock.repo.MockCompanyScriptsRepoImpl
import com.melrazo.employer.vacancies.data.repo.CompanyScriptsRepoImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * isMock() is read once, when this top-level property is initialized, so the chosen implementation
 * stays fixed afterwards.
 */
internal val repoModule = if (isMock()) module {
    singleOf(::MockCompanyScriptsRepoImpl) { bind<CompanyScriptsRepo>() }
} else module {
    singleOf(::CompanyScriptsRepoImpl) { bind<CompanyScriptsRepo>() }
}
