/*
 * Builds the Koin module that maps each repository interface to its implementation, choosing
 * between this real wiring and the mock module once, when the top-level property is first
 * initialised. Each entry is a singleton whose constructor arguments are pulled from the container
 * by type with get, so the services, APIs, DAOs, preferences and Application must be declared in
 * other loaded modules. Several repositories depend on other repositories declared here, forming a
 * graph the container resolves lazily on first request. Declaration order inside the block
 * therefore does not matter, but a cycle among these singletons would fail only when it is first
 * resolved.
 */
package com.melrazo.core.di

import android.app.Application
import com.google.gson.Gson
import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.data.database.dao.VacancyViewedDao
import com.melrazo.core.data.network.service.api.CompaniesApi
import com.melrazo.core.data.network.service.api.EducationApi
import com.melrazo.core.data.network.service.api.ProfessionsApi
import com.melrazo.core.data.network.service.api.VacanciesApi
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.data.prefs.PushPrefs
import com.melrazo.core.data.repo.AppRepoImpl
import com.melrazo.core.data.repo.AuthRepoImpl
import com.melrazo.core.data.repo.AutoSearchRepoImpl
import com.melrazo.core.data.repo.CompanyRepoImpl
import com.melrazo.core.data.repo.CompanyTestsRepoImpl
import com.melrazo.core.data.repo.EducationRepoImpl
import com.melrazo.core.data.repo.FavoritesRepoImpl
import com.melrazo.core.data.repo.FeedRepoImpl
import com.melrazo.core.data.repo.InterviewsRepoImpl
import com.melrazo.core.data.repo.MetroRepoImpl
import com.melrazo.core.data.repo.NationalitiesRepoImpl
import com.melrazo.core.data.repo.ProfessionsRepoImpl
import com.melrazo.core.data.repo.PushRepoImpl
import com.melrazo.core.data.repo.RegionsRepoImpl
import com.melrazo.core.data.repo.ResourcesRepoImpl
import com.melrazo.core.data.repo.SocialProtectedRepoImpl
import com.melrazo.core.data.repo.UsersRepoImpl
import com.melrazo.core.data.repo.VacanciesRepoImpl
import com.melrazo.core.data.usecase.DownloadUseCase
import com.melrazo.core.di.mock.mockRepoModule
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.AutoSearchRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.CompanyTestsRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.MetroRepo
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.PushRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.SocialProtectedRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.domain.services.AuthService
import com.melrazo.core.domain.services.AuthSocialService
import com.melrazo.core.domain.services.AutoSearchService
import com.melrazo.core.domain.services.CandidatesService
import com.melrazo.core.domain.services.CommentsService
import com.melrazo.core.domain.services.CompaniesService
import com.melrazo.core.domain.services.CompanyTestsService
import com.melrazo.core.domain.services.ComplaintService
import com.melrazo.core.domain.services.ConfigService
import com.melrazo.core.domain.services.FavoritesService
import com.melrazo.core.domain.services.GroupsService
import com.melrazo.core.domain.services.ManagersService
import com.melrazo.core.domain.services.MetroService
import com.melrazo.core.domain.services.NationalitiesService
import com.melrazo.core.domain.services.PostsService
import com.melrazo.core.domain.services.ProfessionsService
import com.melrazo.core.domain.services.PushService
import com.melrazo.core.domain.services.RegionsService
import com.melrazo.core.domain.services.ResponsesService
import com.melrazo.core.domain.services.SocialProtectedService
import com.melrazo.core.domain.services.UsersService
import com.melrazo.core.extension.isMock
import com.melrazo.core.presentation.util.MarkdownParser
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

// Mock builds use the mock repositories instead of the real ones.
val repoModule: Module = if (isMock()) mockRepoModule else
    module {
        // single builds the instance on the first request and reuses it afterwards, and bind lets
        // callers ask for ResourcesRepo as well as ResourcesRepoImpl, with both returning that one
        // object.
        single { ResourcesRepoImpl(get<Application>(), get<Gson>()) } bind ResourcesRepo::class
        single { AppRepoImpl(get<AppPrefs>(), get<Application>()) } bind AppRepo::class
        single {
            // The PushRepo this binds is later passed into AuthRepoImpl, so authentication and
            // push handling share one PushRepoImpl instance.
            PushRepoImpl(
                get<PushPrefs>(),
                get<PushService>(),
                get<Application>()
            )
        } bind PushRepo::class
        single {
            // UsersRepo is the most shared dependency in this module: CompanyRepoImpl,
            // AuthRepoImpl, VacanciesRepoImpl and FavoritesRepoImpl all receive this single
            // instance through get<UsersRepo>(), which resolves only because of the bind that
            // follows.
            UsersRepoImpl(
                get<Application>(),
                get<AppPrefs>(),
                get<LocalUserPrefs>(),
                get<TokenManager>(),
                get<UsersService>(),
                get<CandidatesService>(),
                get<ManagersService>()
            )
        } bind UsersRepo::class
        single {
            // Resolving CompanyRepo first builds UsersRepoImpl if no instance exists yet, because
            // get<UsersRepo>() runs inside this constructor call.
            CompanyRepoImpl(
                get<CompaniesApi>(),
                get<LocalUserPrefs>(),
                get<FavoriteCompanyDao>(),
                get<CompaniesService>(),
                get<UsersRepo>(),
                get<Application>()
            )
        } bind CompanyRepo::class
        single {
            // AuthRepoImpl has the widest fan-in. Its first request forces creation of the
            // AppRepo, PushRepo, UsersRepo, CompanyRepo and ResourcesRepo singletons in turn, plus
            // DownloadUseCase from another module. That makes it the most expensive first
            // resolution in this block.
            AuthRepoImpl(
                get<TokenManager>(),
                get<AuthService>(),
                get<CandidatesService>(),
                get<ManagersService>(),
                get<AuthSocialService>(),
                get<AppRepo>(),
                get<PushRepo>(),
                get<UsersRepo>(),
                get<CompanyRepo>(),
                get<ResourcesRepo>(),
                get<DownloadUseCase>()
            )
        } bind AuthRepo::class
        single {
            // ResponsesService is also handed to InterviewsRepoImpl further down, and both take it
            // from the container by type.
            VacanciesRepoImpl(
                get<VacanciesApi>(),
                get<ResponsesService>(),
                get<VacancyViewedDao>(),
                get<UsersRepo>()
            )
        } bind VacanciesRepo::class
        single {
            // ProfessionsRepo is both exposed to callers and consumed by AutoSearchRepoImpl, which
            // receives this same instance.
            ProfessionsRepoImpl(
                get<AppRepo>(),
                get<ConfigService>(),
                get<ProfessionsService>(),
                get<ProfessionsApi>()
            )
        } bind ProfessionsRepo::class
        single {
            // MarkdownParser comes from the container like the services. If no loaded module
            // defines it, Koin throws only when FeedRepo is first requested, not when this module
            // loads.
            FeedRepoImpl(
                get<PostsService>(),
                get<UsersService>(),
                get<CommentsService>(),
                get<GroupsService>(),
                get<ComplaintService>(),
                get<MarkdownParser>(),
                get<Application>()
            )
        } bind FeedRepo::class
        single {
            // This RegionsRepo instance is also one of the four repositories composed by
            // AutoSearchRepoImpl.
            RegionsRepoImpl(
                get<AppPrefs>(),
                get<RegionsService>()
            )
        } bind RegionsRepo::class
        single {
            // FavoriteCompanyDao is injected here and into CompanyRepoImpl, and each takes
            // whatever the container provides for that type.
            FavoritesRepoImpl(
                get<FavoriteCompanyDao>(),
                get<UsersRepo>(),
                get<FavoritesService>()
            )
        } bind FavoritesRepo::class
        single {
            // NationalitiesRepo is defined further down. That still works because get runs when
            // AutoSearchRepoImpl is built, not when the module is declared.
            AutoSearchRepoImpl(
                get<ResourcesRepo>(),
                get<RegionsRepo>(),
                get<ProfessionsRepo>(),
                get<NationalitiesRepo>(),
                get<AutoSearchService>()
            )
        } bind AutoSearchRepo::class
        // The remaining definitions each wrap a single service or API, so creating them pulls in
        // no other repository from this module.
        single { NationalitiesRepoImpl(get<NationalitiesService>()) } bind NationalitiesRepo::class
        single { CompanyTestsRepoImpl(get<CompanyTestsService>()) } bind CompanyTestsRepo::class
        single { MetroRepoImpl(get<MetroService>()) } bind MetroRepo::class
        // InterviewsRepoImpl is the one exception: it also takes AppRepo, so its first request may
        // trigger creation of AppRepoImpl.
        single { InterviewsRepoImpl(get<AppRepo>(), get<ResponsesService>()) } bind InterviewsRepo::class
        single { SocialProtectedRepoImpl(get<SocialProtectedService>()) } bind SocialProtectedRepo::class
        single { EducationRepoImpl(get<EducationApi>()) } bind EducationRepo::class
    }
