/*
 * Binds EmailVerificationRepo to either a mock or a real implementation, chosen by isMock() once
 * when this top-level module value is first initialized.
 */
package com.melrazo.candidate.cvs.di

import com.melrazo.candidate.cvs.data.mock.repo.MockEmailVerificationRepoImpl
import com.melrazo.candidate.cvs.data.repo.EmailVerificationRepoImpl
import com.melrazo.core.data.network.service.api.EmailVerificationApi
import com.melrazo.core.domain.repo.EmailVerificationRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.isMock

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val repoModule = if (isMock()) {
    module {
        single {
            MockEmailVerificationRepoImpl()
        }.onOptions { bind<EmailVerificationRepo>() }
    }
} else {
    module {
        single {
            // The real repo depends on EmailVerificationApi and UsersRepo, which must be
            // registered in other loaded modules or resolution fails when this single is created.
            val api = get<EmailVerificationApi>()
            val repo = get<UsersRepo>()

            EmailVerificationRepoImpl(
                api = api,
                usersRepo = repo
            )
        }.onOptions { bind<EmailVerificationRepo>() }
    }
}
