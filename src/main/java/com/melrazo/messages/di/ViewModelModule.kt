/*
 * Registers the messages feature's view models with Koin so screens can obtain them by type. Each
 * viewModel block is a factory: Koin runs it when an owner such as an activity, fragment or
 * navigation entry first asks for that view model, then keeps the instance in the owner's
 * ViewModelStore so it survives configuration changes. Every constructor argument is looked up by
 * type with get(). The module only works when loaded together with the definitions for the repos,
 * NavigationManager, GetVacanciesUseCase and Application; a missing one throws when the view model
 * is first requested, not at startup.
 */
package com.melrazo.messages.di

import android.app.Application
import com.melrazo.core.data.usecase.GetVacanciesUseCase
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.domain.repo.NegotiationsRepo
import com.melrazo.messages.domain.repo.NotificationsRepo
import com.melrazo.messages.presentation.viewmodel.ChatArgument
import com.melrazo.messages.presentation.viewmodel.ChatViewModel
import com.melrazo.messages.presentation.viewmodel.ChatsViewModel
import com.melrazo.messages.presentation.viewmodel.FeedbackFilterViewModel
import com.melrazo.messages.presentation.viewmodel.FeedbackHistoryViewModel
import com.melrazo.messages.presentation.viewmodel.FeedbackViewModel
import com.melrazo.messages.presentation.viewmodel.FeedbacksViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import com.melrazo.messages.presentation.viewmodel.NegotiationCreateViewModel
import com.melrazo.messages.presentation.viewmodel.NegotiationsViewModel
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel
import com.melrazo.messages.presentation.viewmodel.ParticipantsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Arguments are passed by position, but because most parameters have distinct types, reordering a
 * constructor breaks compilation rather than silently swapping dependencies.
 */
val viewModelModule: Module = module {
    viewModel {
        // Unlike most view models here, this one takes no Application, so it cannot reach
        // context-bound resources except through ResourcesRepo.
        MessagesViewModel(
            get<AppRepo>(),
            get<AuthRepo>(),
            get<NotificationsRepo>(),
            get<FeedbacksRepo>(),
            get<ChatsRepo>(),
            get<ResourcesRepo>(),
            get<NavigationManager>()
        )
    }
    // get<Application>() needs an Application definition in the graph, such as the one
    // androidContext registers when Koin starts.
    viewModel {
        FeedbacksViewModel(
            get<AuthRepo>(),
            get<FeedbacksRepo>(),
            get<NavigationManager>(),
            get<Application>()
        )
    }
    viewModel {
        FeedbackFilterViewModel(
            get<AppRepo>(),
            get<ResourcesRepo>(),
            get<FeedbacksRepo>(),
            get<Application>()
        )
    }
    viewModel {
        FeedbackViewModel(
            get<ResourcesRepo>(),
            get<FeedbacksRepo>(),
            get<VacanciesRepo>(),
            get<CvsRepo>(),
            get<InterviewsRepo>(),
            get<NavigationManager>(),
            get<Application>()
        )
    }
    viewModel {
        FeedbackHistoryViewModel(
            get<AppRepo>(),
            get<ResourcesRepo>(),
            get<FeedbacksRepo>(),
            get<Application>()
        )
    }
    viewModel {
        NotificationsViewModel(
            get<AppRepo>(),
            get<AuthRepo>(),
            get<ResourcesRepo>(),
            get<NotificationsRepo>(),
            get<NavigationManager>(),
            get<Application>()
        )
    }
    viewModel {
        ChatsViewModel(
            get<AuthRepo>(),
            get<UsersRepo>(),
            get<ChatsRepo>(),
            get<ResourcesRepo>(),
            get<NavigationManager>(),
            get<Application>()
        )
    }
    // ChatArgument is resolved by type like the repos, so each chat screen needs a matching
    // ChatArgument available when it requests this view model.
    viewModel {
        ChatViewModel(
            get<ChatArgument>(),
            get<UsersRepo>(),
            get<ChatsRepo>(),
            get<ResourcesRepo>(),
            get<Application>()
        )
    }
    viewModel {
        ParticipantsViewModel(
            get<ChatsRepo>(),
            get<NavigationManager>(),
            get<Application>()
        )
    }
    // GetVacanciesUseCase comes from the core data package and must be defined in another loaded
    // module.
    viewModel {
        NegotiationsViewModel(
            get<AuthRepo>(),
            get<NegotiationsRepo>(),
            get<ResourcesRepo>(),
            get<NavigationManager>(),
            get<GetVacanciesUseCase>()
        )
    }
    // get<String>() takes whatever String resolves by type, so any other unqualified String
    // definition would be picked up here instead.
    viewModel {
        NegotiationCreateViewModel(
            get<String>(),
            get<NegotiationsRepo>(),
            get<ResourcesRepo>(),
            get<NavigationManager>()
        )
    }
}
