/*
 * Koin module that binds mock repositories as singletons under the CommunitiesRepo, MiscRepo and
 * PushSettingsRepo interfaces. It does not appear in KoinModulesProviderMisc's list, so it takes
 * effect only where it is loaded in place of the real repositories.
 */
package com.melrazo.misc.di

import com.melrazo.core.data.prefs.PushSettingsPrefs
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.misc.data.mock.repo.MockCommunitiesRepoImpl
import com.melrazo.misc.data.mock.repo.MockMiscRepoImpl
import com.melrazo.misc.data.mock.repo.MockPushSettingsRepoImpl
import com.melrazo.misc.domain.repo.CommunitiesRepo
import com.melrazo.misc.domain.repo.MiscRepo
import com.melrazo.misc.domain.repo.PushSettingsRepo
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val mockRepoModule = module {

    // singleOf fills the constructor's parameters from Koin, and bind lets callers that ask for
    // the interface receive this instance.
    singleOf(::MockCommunitiesRepoImpl) { bind<CommunitiesRepo>() }
    singleOf(::MockMiscRepoImpl) { bind<MiscRepo>() }
    singleOf(::MockPushSettingsRepoImpl) { bind<PushSettingsRepo>() }

}
