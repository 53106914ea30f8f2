/*
 * Registers navigation singletons with Koin: one Cicerone instance, a navigation manager and a
 * ScreensImpl that aggregates seven per-feature screen factories. Each implementation is
 * registered under its concrete class and, through bind, under its core interface, which lets
 * ScreensImpl's typed get calls find it. Koin builds singles on first request, so ScreensImpl may
 * come before the factories it needs.
 */
package com.melrazo.rostrud.di.mock

import com.github.terrakok.cicerone.Cicerone
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.navigation.Screens
import com.melrazo.core.domain.navigation.CandidatesScreens
import com.melrazo.core.domain.navigation.VacanciesScreens
import com.melrazo.core.domain.navigation.MessagesScreens
import com.melrazo.core.domain.navigation.FeedScreens
import com.melrazo.core.domain.navigation.ServicesScreens
import com.melrazo.core.domain.navigation.MiscScreens
import com.melrazo.core.domain.navigation.OnboardingScreens
import com.melrazo.messages.data.navigation.cicerone.MessagesScreensImpl
import com.melrazo.rostrud.data.navigation.NavigationManagerImpl
import com.melrazo.rostrud.data.navigation.ScreensImpl
import com.melrazo.rostrud.data.navigation.cicerone.CandidatesScreensImpl
import com.melrazo.rostrud.data.navigation.cicerone.FeedScreensImpl
import com.melrazo.rostrud.data.navigation.cicerone.MiscScreensImpl
import com.melrazo.rostrud.data.navigation.cicerone.OnboardingScreensImpl
import com.melrazo.rostrud.data.navigation.cicerone.VacanciesScreensImpl
import com.melrazo.services.data.navigation.cicerone.ServicesScreensImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val mockNavigationModule = module {
    // A single Cicerone per container, so every consumer gets the same router and navigator
    // holder.
    single { Cicerone.create() }
    single {
        // Koin infers this argument from NavigationManagerImpl's parameter type and throws at
        // first use if nothing matches.
        NavigationManagerImpl(
            get(),
        )

    } bind NavigationManager::class
    single {
        // Arguments are looked up by interface type, so each one depends on a bind clause below.
        ScreensImpl(
            get<CandidatesScreens>(),
            get<VacanciesScreens>(),
            get<MessagesScreens>(),
            get<FeedScreens>(),
            get<ServicesScreens>(),
            get<MiscScreens>(),
            get<OnboardingScreens>(),
        )

    } bind Screens::class
    single {
        CandidatesScreensImpl()
    } bind CandidatesScreens::class
    single {
        VacanciesScreensImpl()
    } bind VacanciesScreens::class
    single {
        MessagesScreensImpl()
    } bind MessagesScreens::class
    single {
        FeedScreensImpl()
    } bind FeedScreens::class
    single {
        ServicesScreensImpl()
    } bind ServicesScreens::class
    single {
        MiscScreensImpl()
    } bind MiscScreens::class
    single {
        OnboardingScreensImpl()
    } bind OnboardingScreens::class

}
