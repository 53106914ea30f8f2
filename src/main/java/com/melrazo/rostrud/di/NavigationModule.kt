/*
 * Registers the app's navigation objects with Koin as lazily created singletons. A single Cicerone
 * instance is created for the whole app. NavigationManagerImpl and ScreensImpl get their
 * dependencies by constructor type, and each screen factory is exposed under its own interface.
 */
package com.melrazo.rostrud.di

import com.github.terrakok.cicerone.Cicerone
import com.google.gson.Gson
import com.melrazo.core.domain.navigation.CandidatesScreens
import com.melrazo.core.domain.navigation.FeedScreens
import com.melrazo.core.domain.navigation.MessagesScreens
import com.melrazo.core.domain.navigation.MiscScreens
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.navigation.OnboardingScreens
import com.melrazo.core.domain.navigation.Screens
import com.melrazo.core.domain.navigation.ServicesScreens
import com.melrazo.core.domain.navigation.VacanciesScreens
import com.melrazo.core.extension.isMock
import com.melrazo.messages.data.navigation.MessagesScreensImpl
import com.melrazo.rostrud.data.navigation.CandidatesScreensImpl
import com.melrazo.rostrud.data.navigation.FeedScreensImpl
import com.melrazo.rostrud.data.navigation.MiscScreensImpl
import com.melrazo.rostrud.data.navigation.NavigationManagerImpl
import com.melrazo.rostrud.data.navigation.OnboardingScreensImpl
import com.melrazo.rostrud.data.navigation.ScreensImpl
import com.melrazo.rostrud.data.navigation.VacanciesScreensImpl
import com.melrazo.services.data.navigation.ServicesScreensImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val navigationModule = run {
    // Result is not used; the same definitions apply in mock and real builds
    isMock()
    // Definitions are only built on first lookup, so a missing dependency fails then, not at
    // startup.
    module {
        single { Cicerone.create() }
        // The `bind` lets callers ask for NavigationManager instead of the implementation class.
        single { NavigationManagerImpl(get()) } bind NavigationManager::class
        // The seven `get()` calls are matched to ScreensImpl's constructor parameter types, so
        // reordering or retyping those parameters changes what gets injected.
        single {
            ScreensImpl(
                get(), get(), get(), get(),
                get(), get(), get()
            )
        } bind Screens::class
        single { CandidatesScreensImpl() } bind CandidatesScreens::class
        single { VacanciesScreensImpl() } bind VacanciesScreens::class
        single { MessagesScreensImpl() } bind MessagesScreens::class
        single { FeedScreensImpl() } bind FeedScreens::class
        // A Gson definition must come from another loaded module, or resolving this definition
        // fails.
        single { ServicesScreensImpl(get<Gson>()) } bind ServicesScreens::class
        single { MiscScreensImpl() } bind MiscScreens::class
        single { OnboardingScreensImpl() } bind OnboardingScreens::class
    }
}
