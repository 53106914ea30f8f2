/*
 * Collects every Koin module the app starts with into one list: the app's own bindings, its
 * navigation and view-model modules, and each feature provider's list.
 */
package com.melrazo.rostrud.di

import com.melrazo.candidate.di.KoinModulesProviderCandidate
import com.melrazo.core.di.KoinModulesProviderCore
import com.melrazo.core.domain.appupdate.AppUpdateManager
import com.melrazo.core.domain.review.ReviewManager
import com.melrazo.employer.di.KoinModulesProviderEmployer
import com.melrazo.messages.di.KoinModulesProviderMessages
import com.melrazo.misc.di.KoinModulesProviderMisc
import com.melrazo.onboarding.di.KoinModulesProviderOnboarding
import com.melrazo.rostrud.data.appupdate.AppUpdateManagerImpl
import com.melrazo.rostrud.data.review.ReviewManagerImpl
import com.melrazo.services.di.KoinModulesProviderServices
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object KoinModulesProvider {

    /**
     * Binds ReviewManager and AppUpdateManager to their implementations as singletons, so every
     * injection of either interface gets one shared instance.
     */
    private val appModule = module {
        singleOf(::ReviewManagerImpl) { bind<ReviewManager>() }
        singleOf(::AppUpdateManagerImpl) { bind<AppUpdateManager>() }
    }

    /**
     * A getter, so each read builds a new list: the app's three modules first, then core and the
     * feature lists in the order written.
     */
    val list: List<Module>
        get() = sequenceOf(appModule, navigationModule, viewModelModule)
            .plus(KoinModulesProviderCore.list)
            .plus(KoinModulesProviderCandidate.list)
            .plus(KoinModulesProviderEmployer.list)
            .plus(KoinModulesProviderMessages.list)
            .plus(KoinModulesProviderServices.list)
            .plus(KoinModulesProviderMisc.list)
            .plus(KoinModulesProviderOnboarding.list)
            .toList()
}
