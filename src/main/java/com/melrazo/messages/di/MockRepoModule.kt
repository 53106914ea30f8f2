/*
 * Registers mock repositories as Koin singletons, each also bound to its domain interface, so a
 * request for ChatsRepo, FeedbacksRepo, NotificationsRepo or NegotiationsRepo gets the mock.
 */
package com.melrazo.messages.di

import com.melrazo.messages.data.mock.repo.MockChatsRepoImpl
import com.melrazo.messages.data.mock.repo.MockFeedbacksRepoImpl
import com.melrazo.messages.data.mock.repo.MockNegotiationsRepoImpl
import com.melrazo.messages.data.mock.repo.MockNotificationsRepoImpl
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.domain.repo.NegotiationsRepo
import com.melrazo.messages.domain.repo.NotificationsRepo
import org.koin.dsl.bind
import org.koin.dsl.module

val mockRepoModule = module {

    single {
        // The socket service is resolved from the Koin graph when this singleton is first created,
        // so another module must provide it.
        MockChatsRepoImpl(
            socketService = get()
        )
    }.bind(ChatsRepo::class)

    single {
        MockFeedbacksRepoImpl(
            appRepo = get()
        )
    }.bind(FeedbacksRepo::class)

    // These two mocks need no injected dependencies.
    single { MockNotificationsRepoImpl() }.bind(NotificationsRepo::class)
    single { MockNegotiationsRepoImpl() }.bind(NegotiationsRepo::class)
}
