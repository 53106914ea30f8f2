/*
 * Builds the Koin module list for the candidate area by putting a CvsRepo module and a
 * CandidateMainViewModel module first, then appending the module lists of the CVs, vacancies and
 * profile features in that order.
 */
package com.melrazo.candidate.di

import com.melrazo.candidate.cvs.di.KoinModulesProviderCandidateCvs
import com.melrazo.candidate.data.mock.repo.MockCvsRepoImpl
import com.melrazo.candidate.data.repo.CvsRepoImpl
import com.melrazo.candidate.presentation.viewmodel.CandidateMainViewModel
import com.melrazo.candidate.profile.di.KoinModulesProviderCandidateProfile
import com.melrazo.candidate.vacancies.di.KoinModulesProviderCandidateVacancies
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.extension.isMock
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object KoinModulesProviderCandidate {

    /**
     * isMock is read once, when this object is first initialized, so exactly one CvsRepo
     * implementation is registered as a singleton, and changing the flag afterwards has no effect.
     */
    private val repoModule = if (isMock()) {
        module {
            singleOf(::MockCvsRepoImpl) {
                bind<CvsRepo>()
            }
        }
    } else {
        module {
            singleOf(::CvsRepoImpl) {
                bind<CvsRepo>()
            }
        }
    }

    private val viewModelModule = module {
        viewModelOf(::CandidateMainViewModel)
    }

    /**
     * Each call returns a new list, but it holds the same module instances every time.
     */
    val list get() = listOf(
        repoModule,
        viewModelModule,
    ) +
            KoinModulesProviderCandidateCvs.list +
            KoinModulesProviderCandidateVacancies.getList() +
            KoinModulesProviderCandidateProfile.list

}
