/*
 * Supplies the repository bindings to Koin, using mockRepoModule whole when isMock() is true and
 * otherwise registering one shared instance of each implementation under its domain interface.
 */
package com.melrazo.misc.di

import com.melrazo.core.extension.isMock
import com.melrazo.misc.data.repo.CommunitiesRepoImpl
import com.melrazo.misc.data.repo.MiscRepoImpl
import com.melrazo.misc.data.repo.PushSettingsRepoImpl
import com.melrazo.misc.domain.repo.CommunitiesRepo
import com.melrazo.misc.domain.repo.MiscRepo
import com.melrazo.misc.domain.repo.PushSettingsRepo
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The choice happens once, when repoModule is initialized, so later isMock() changes have no
 * effect.
 */
val repoModule = if (isMock()) mockRepoModule else module {
    singleOf(::CommunitiesRepoImpl) { bind<CommunitiesRepo>() }
    singleOf(::MiscRepoImpl) { bind<MiscRepo>() }
    singleOf(::PushSettingsRepoImpl) { bind<PushSettingsRepo>() }
}
