/*
 * Picks the repository wiring: in mock mode mockRepoModule is used wholesale, otherwise four
 * implementations are registered as Koin singletons, each resolvable by its domain interface.
 */
package com.melrazo.messages.di

import com.melrazo.core.extension.isMock
import com.melrazo.messages.data.repo.ChatsRepoImpl
import com.melrazo.messages.data.repo.FeedbacksRepoImpl
import com.melrazo.messages.data.repo.NegotiationsRepoImpl
import com.melrazo.messages.data.repo.NotificationsRepoImpl
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.domain.repo.NegotiationsRepo
import com.melrazo.messages.domain.repo.NotificationsRepo
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * isMock() is checked once, when this top-level val is first initialized.
 */
val repoModule = if (isMock()) mockRepoModule else module {

    singleOf(::ChatsRepoImpl) {
        // Requests for ChatsRepo receive this same single instance.
        bind<ChatsRepo>()
    }

    singleOf(::FeedbacksRepoImpl) {
        bind<FeedbacksRepo>()
    }
    singleOf(::NotificationsRepoImpl) {
        bind<NotificationsRepo>()
    }

    singleOf(::NegotiationsRepoImpl) {
        bind<NegotiationsRepo>()
    }

}
