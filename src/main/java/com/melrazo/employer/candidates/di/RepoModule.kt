/*
 * Decides once, at initialization, which CandidatesRepo implementation Koin provides: mock or
 * real.
 */
package com.melrazo.employer.candidates.di

import com.melrazo.core.extension.isMock
import com.melrazo.employer.candidates.data.repo.CandidatesRepoImpl
import com.melrazo.employer.candidates.data.repo.MockCandidatesRepoImpl
import com.melrazo.employer.candidates.domain.repo.CandidatesRepo
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * isMock() is read only here, so later changes won't swap the already-built module.
 */
val repoModule = when (isMock()) {
    true -> module {
        single {
            // Both branches bind CandidatesRepo, so consumers never depend on the choice.
            MockCandidatesRepoImpl(get(), get())
        } bind CandidatesRepo::class
    }

    false -> module {
        single {
            CandidatesRepoImpl(get(), get(), get())
        } bind CandidatesRepo::class
    }
}
