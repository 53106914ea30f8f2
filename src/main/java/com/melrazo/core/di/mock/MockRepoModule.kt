/*
 * Registers one Koin singleton per domain repository interface, mostly wiring the Mock-prefixed
 * implementations. Each definition resolves its constructor arguments by type with get() and
 * exposes the instance under its interface via bind. Callers therefore ask for the interface and
 * never see the concrete class.
 */
package com.melrazo.core.di.mock

import com.melrazo.core.data.mock.repo.MockAppRepoImpl
import com.melrazo.core.data.mock.repo.MockAuthRepoImpl
import com.melrazo.core.data.mock.repo.MockAutoSearchRepoImpl
import com.melrazo.core.data.mock.repo.MockCompanyRepoImpl
import com.melrazo.core.data.mock.repo.MockCompanyTestsRepoImpl
import com.melrazo.core.data.mock.repo.MockEducationRepoImpl
import com.melrazo.core.data.mock.repo.MockFavoritesRepoImpl
import com.melrazo.core.data.mock.repo.MockFeedRepoImpl
import com.melrazo.core.data.mock.repo.MockInterviewsRepoImpl
import com.melrazo.core.data.mock.repo.MockMetroRepoImpl
import com.melrazo.core.data.mock.repo.MockNationalitiesRepoImpl
import com.melrazo.core.data.mock.repo.MockProfessionsRepoImpl
import com.melrazo.core.data.mock.repo.MockPushRepoImpl
import com.melrazo.core.data.mock.repo.MockRegionsRepoImpl
import com.melrazo.core.data.mock.repo.MockSocialProtectedRepoImpl
import com.melrazo.core.data.mock.repo.MockUsersRepoImpl
import com.melrazo.core.data.mock.repo.MockVacanciesRepoImpl
import com.melrazo.core.data.repo.ResourcesRepoImpl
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
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Definitions are lazy: nothing is built until first requested, so the order of entries here
 * doesn't matter. A get() with no matching definition fails with a Koin exception only at that
 * first request.
 */
val mockRepoModule = module {
    // This is the only implementation here without the Mock prefix; it is bound to ResourcesRepo
    // like the others.
    single { ResourcesRepoImpl(get(), get()) } bind ResourcesRepo::class
    single { MockAppRepoImpl(get(), get()) } bind AppRepo::class
    single { MockPushRepoImpl(get(), get()) } bind PushRepo::class
    // Because the definition is single, every injection point receives this same instance for the
    // container's lifetime.
    single { MockUsersRepoImpl(get()) } bind UsersRepo::class
    single { MockCompanyRepoImpl(get(), get(), get(), get()) } bind CompanyRepo::class
    // The seven arguments are resolved purely by type, in parameter order. Two parameters of the
    // same type would receive the same definition unless qualified.
    single { MockAuthRepoImpl(get(), get(), get(), get(), get(), get(), get()) } bind AuthRepo::class
    single { MockVacanciesRepoImpl(get(), get()) } bind VacanciesRepo::class
    single { MockProfessionsRepoImpl(get()) } bind ProfessionsRepo::class
    // Implementations built with no arguments, like this one, take nothing from the graph.
    single { MockFeedRepoImpl() } bind FeedRepo::class
    single { MockRegionsRepoImpl(get(), get()) } bind RegionsRepo::class
    single { MockFavoritesRepoImpl(get(), get()) } bind FavoritesRepo::class
    single { MockAutoSearchRepoImpl() } bind AutoSearchRepo::class
    single { MockNationalitiesRepoImpl(get()) } bind NationalitiesRepo::class
    single { MockCompanyTestsRepoImpl() } bind CompanyTestsRepo::class
    single { MockMetroRepoImpl() } bind MetroRepo::class
    single { MockInterviewsRepoImpl() } bind InterviewsRepo::class
    single { MockSocialProtectedRepoImpl(get()) } bind SocialProtectedRepo::class
    single { MockEducationRepoImpl(get()) } bind EducationRepo::class
}
