/*
 * Registers every domain service interface in a Koin module, each backed by one shared
 * implementation that is built from objects resolved out of the container: a network API for each
 * service, plus a DAO, preferences or the TokenManager where a service needs them. Callers ask
 * Koin for the interface type, and Koin runs the matching lambda here the first time that type is
 * requested.
 */
package com.melrazo.core.di

import com.melrazo.core.data.database.dao.CompaniesDao
import com.melrazo.core.data.database.dao.ConfigsDao
import com.melrazo.core.data.database.dao.MetroDao
import com.melrazo.core.data.database.dao.NationalitiesDao
import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.dao.RegionsDao
import com.melrazo.core.data.database.dao.SocialProtectedDao
import com.melrazo.core.data.network.service.AuthMiddleServiceImpl
import com.melrazo.core.data.network.service.AuthServiceImpl
import com.melrazo.core.data.network.service.AuthSocialServiceImpl
import com.melrazo.core.data.network.service.AutoSearchServiceImpl
import com.melrazo.core.data.network.service.CandidatesServiceImpl
import com.melrazo.core.data.network.service.CommentsServiceImpl
import com.melrazo.core.data.network.service.CompaniesServiceImpl
import com.melrazo.core.data.network.service.CompanyTestsServiceImpl
import com.melrazo.core.data.network.service.ComplaintServiceImpl
import com.melrazo.core.data.network.service.ConfigServiceImpl
import com.melrazo.core.data.network.service.FavoritesServiceImpl
import com.melrazo.core.data.network.service.ManagersServiceImpl
import com.melrazo.core.data.network.service.MetroServiceImpl
import com.melrazo.core.data.network.service.NationalitiesServiceImpl
import com.melrazo.core.data.network.service.PostsServiceImpl
import com.melrazo.core.data.network.service.ProfessionsServiceImpl
import com.melrazo.core.data.network.service.PushServiceImpl
import com.melrazo.core.data.network.service.RegionsServiceImpl
import com.melrazo.core.data.network.service.ResponsesServiceImpl
import com.melrazo.core.data.network.service.SocialProtectedServiceImpl
import com.melrazo.core.data.network.service.UsersServiceImpl
import com.melrazo.core.data.network.service.api.AuthApi
import com.melrazo.core.data.network.service.api.AuthMiddleApi
import com.melrazo.core.data.network.service.api.AuthSocialApi
import com.melrazo.core.data.network.service.api.AutoSearchApi
import com.melrazo.core.data.network.service.api.CandidatesApi
import com.melrazo.core.data.network.service.api.CommentsApi
import com.melrazo.core.data.network.service.api.CompaniesApi
import com.melrazo.core.data.network.service.api.CompanyTestsApi
import com.melrazo.core.data.network.service.api.ComplaintApi
import com.melrazo.core.data.network.service.api.ConfigApi
import com.melrazo.core.data.network.service.api.FavoritesApi
import com.melrazo.core.data.network.service.api.ManagersApi
import com.melrazo.core.data.network.service.api.MetroApi
import com.melrazo.core.data.network.service.api.NationalitiesApi
import com.melrazo.core.data.network.service.api.PostsApi
import com.melrazo.core.data.network.service.api.ProfessionsApi
import com.melrazo.core.data.network.service.api.PushApi
import com.melrazo.core.data.network.service.api.RegionsApi
import com.melrazo.core.data.network.service.api.ResponsesApi
import com.melrazo.core.data.network.service.api.SocialProtectedApi
import com.melrazo.core.data.network.service.api.UsersApi
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.data.prefs.ProfessionsPrefs
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.services.AuthMiddleService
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

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each entry is a `single`, so Koin creates the implementation once, lazily on first request, and
 * then returns that same instance every time. `bind` adds the interface as a second type for the
 * same definition, so asking for AuthService or for AuthServiceImpl gives back one object. The
 * `get` calls run only inside the lambdas, so the order of these lines has no effect.
 */
val serviceModule = module {
    // The arguments are passed by position, so they must stay in the constructor's order.
    // AuthServiceImpl and UsersServiceImpl (further down) both resolve TokenManager from the
    // container, so they use whatever instance that definition supplies.
    single { AuthServiceImpl(get<AppPrefs>(), get<AuthApi>(), get<TokenManager>()) } bind AuthService::class
    // Services like this one take only their API. The explicit type argument on `get` fixes
    // exactly which definition Koin looks up, instead of leaving it to inference from the
    // constructor parameter.
    single { PushServiceImpl(get<PushApi>()) } bind PushService::class
    single { AuthMiddleServiceImpl(get<AuthMiddleApi>()) } bind AuthMiddleService::class
    // This is the first of the services that receive both a network API and a DAO, like Regions,
    // Companies, Nationalities, Metro and SocialProtected below. How remote and local data are
    // combined is decided inside each implementation, not here.
    single { ConfigServiceImpl(get<ConfigApi>(), get<ConfigsDao>()) } bind ConfigService::class
    single { RegionsServiceImpl(get<RegionsApi>(), get<RegionsDao>()) } bind RegionsService::class
    single { ManagersServiceImpl(get<ManagersApi>()) } bind ManagersService::class
    single { CandidatesServiceImpl(get<CandidatesApi>()) } bind CandidatesService::class
    single { CompaniesServiceImpl(get<CompaniesApi>(), get<CompaniesDao>()) } bind CompaniesService::class
    single { ResponsesServiceImpl(get<ResponsesApi>()) } bind ResponsesService::class
    single { NationalitiesServiceImpl(get<NationalitiesApi>(), get<NationalitiesDao>()) } bind NationalitiesService::class
    // This is the only service that also takes ProfessionsPrefs, so it has three dependencies. If
    // the constructor gains or reorders a parameter, this call must be changed to match.
    single { ProfessionsServiceImpl(get<ProfessionsApi>(), get<ProfessionsDao>(), get<ProfessionsPrefs>()) } bind ProfessionsService::class
    single { MetroServiceImpl(get<MetroApi>(), get<MetroDao>()) } bind MetroService::class
    single { FavoritesServiceImpl(get<FavoritesApi>()) } bind FavoritesService::class
    single { AutoSearchServiceImpl(get<AutoSearchApi>()) } bind AutoSearchService::class
    single { CompanyTestsServiceImpl(get<CompanyTestsApi>()) } bind CompanyTestsService::class
    // This follows the same API-plus-DAO pattern as the other database-backed services. Both
    // values are resolved when SocialProtectedService is first requested.
    single { SocialProtectedServiceImpl(get<SocialProtectedApi>(),get<SocialProtectedDao>()) } bind SocialProtectedService::class
    single { AuthSocialServiceImpl(get<AuthSocialApi>()) } bind AuthSocialService::class
    single { PostsServiceImpl(get<PostsApi>()) } bind PostsService::class
    // UsersServiceImpl shares the TokenManager dependency with AuthServiceImpl. Both services
    // therefore read and change token state through the same definition.
    single { UsersServiceImpl(get<UsersApi>(), get<TokenManager>()) } bind UsersService::class
    single { CommentsServiceImpl(get<CommentsApi>()) } bind CommentsService::class
    // If any type requested with `get` in these lambdas has no definition in the container, Koin
    // throws when that service is first resolved, not when this module is loaded. A missing
    // binding therefore shows up only at first use.
    single { ComplaintServiceImpl(get<ComplaintApi>()) } bind ComplaintService::class
}
