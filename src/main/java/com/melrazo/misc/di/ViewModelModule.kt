/*
 * Declares the Koin module that tells the dependency container how to build each view model of
 * this feature. Every entry pulls its constructor arguments from the container with get(), so each
 * repository, the navigation manager and the Application must be registered in some loaded module
 * before a view model is requested. Declaring the module builds nothing: a block runs only when a
 * view model is requested, so a missing dependency fails at that moment rather than at startup.
 */
package com.melrazo.misc.di

import android.app.Application
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.misc.domain.repo.CommunitiesRepo
import com.melrazo.misc.domain.repo.MiscRepo
import com.melrazo.misc.domain.repo.PushSettingsRepo
import com.melrazo.misc.presentation.about_app.AboutAppViewModel
import com.melrazo.misc.presentation.communities.viewmodel.ActivityTypesViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunityInvitationsViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunityInvitedUsersViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunityRecommendViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunityViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel
import com.melrazo.misc.presentation.communities.viewmodel.SharedViewModel
import com.melrazo.misc.presentation.information_pages.MobilityProgramViewModel
import com.melrazo.misc.presentation.interviews.InterviewDetailViewModel
import com.melrazo.misc.presentation.interviews.InterviewsInHourViewModel
import com.melrazo.misc.presentation.interviews.InterviewsViewModel
import com.melrazo.misc.presentation.main.MiscViewModel
import com.melrazo.misc.presentation.news.NewsViewModel
import com.melrazo.misc.presentation.profile.UserProfileViewModel
import com.melrazo.misc.presentation.settings.PushSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Internal, so only this compilation module can reference it; the definitions take effect only
 * after the module is passed to Koin at startup or through loadModules.
 */
internal val viewModelModule = module {
    // viewModel registers a factory tied to the requesting owner's ViewModelStore, so each owner
    // gets its own instance, kept across configuration changes while that owner lives.
    viewModel {
        MiscViewModel(
            appRepo = get<AppRepo>(),
            authRepo = get<AuthRepo>(),
            usersRepo = get<UsersRepo>(),
            companyRepo = get<CompanyRepo>(),
            cvsRepo = get<CvsRepo>(),
            profilePhotoRepo = get<ProfilePhotoRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
        )
    }

    viewModel {
        AboutAppViewModel(
            appRepo = get<AppRepo>(),
            authRepo = get<AuthRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>()
        )
    }

    viewModel {
        UserProfileViewModel(
            appRepo = get<AppRepo>(),
            usersRepo = get<UsersRepo>(),
            feedRepo = get<FeedRepo>(),
            navigationManager = get<NavigationManager>()
        )
    }

    viewModel {
        InterviewsViewModel(
            interviewsRepo = get<InterviewsRepo>(),
            navigationManager = get<NavigationManager>(),
        )
    }

    // The untyped get() takes its type from the models parameter, so changing that
    // parameter's type changes what the container looks up.
    viewModel {
        InterviewsInHourViewModel(
            models = get(),
            navigationManager = get<NavigationManager>(),
        )
    }

    // Application is resolved from the container; Koin registers it on Android when androidContext
    // is given at startup, and without that this lookup throws.
    viewModel {
        InterviewDetailViewModel(
            appRepo = get<AppRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            interviewsRepo = get<InterviewsRepo>(),
            vacanciesRepo = get<VacanciesRepo>(),
            cvsRepo = get<CvsRepo>(),
            navigationManager = get<NavigationManager>(),
            app = get<Application>(),
        )
    }

    viewModel {
        ActivityTypesViewModel(
            communitiesRepo = get<CommunitiesRepo>()
        )
    }

    // CommunityModel is data rather than a service, so one must be resolvable each time this view
    // model is created, for example passed as a parameter by the caller; if none is available,
    // creation throws.
    viewModel {
        CommunityViewModel(
            model = get<CommunityModel>(),
            communitiesRepo = get<CommunitiesRepo>(),
            usersRepo = get<UsersRepo>(),
            updatePhotoUseCase = get<UpdatePhotoUseCase>(),
            navigationManager = get<NavigationManager>(),
        )
    }

    viewModel {
        CreateCommunityViewModel(
            communitiesRepo = get<CommunitiesRepo>(),
            navigationManager = get<NavigationManager>(),
        )
    }

    viewModel {
        CommunitiesViewModel(
            communitiesRepo = get<CommunitiesRepo>(),
            usersRepo = get<UsersRepo>(),
            navigationManager = get<NavigationManager>(),
        )
    }

    viewModel {
        CommunityInvitationsViewModel(
            usersRepo = get<UsersRepo>(),
            navigationManager = get<NavigationManager>(),
        )
    }

    // Named arguments make the order of entries irrelevant, so reordering them here never changes
    // which dependency goes where.
    viewModel {
        CommunityInvitedUsersViewModel(
            usersRepo = get<UsersRepo>(),
            communitiesRepo = get<CommunitiesRepo>(),
            app = get<Application>(),
        )
    }

    viewModel {
        CommunityRecommendViewModel(
            communitiesRepo = get<CommunitiesRepo>()
        )
    }

    // Scoped like every other entry here: callers share an instance only when they request it from
    // the same ViewModelStore owner.
    viewModel {
        SharedViewModel(
            communitiesRepo = get<CommunitiesRepo>(),
            app = get<Application>(),
        )
    }

    // The id is looked up by the plain String type, so the caller must make a String available,
    // typically as a parameter, each time this view model is created; otherwise creation fails.
    viewModel {
        MobilityProgramViewModel(
            regionCode = get<String>(),
            miscRepo = get<MiscRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>()
        )
    }

    viewModel {
        NewsViewModel(
            miscRepo = get<MiscRepo>(),
            navigationManager = get<NavigationManager>(),
            app = get<Application>(),
        )
    }

    // Like the other entries with an app argument, this one depends on the Application being
    // registered before the view model is first requested.
    viewModel {
        PushSettingsViewModel(
            app = get<Application>(),
            pushSettingsRepo = get<PushSettingsRepo>(),
        )
    }
}
