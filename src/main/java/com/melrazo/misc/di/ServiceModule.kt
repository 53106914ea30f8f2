/*
 * Registers a single shared GroupsServiceImpl that Koin resolves as GroupsService, with no mock
 * alternative.
 */
package com.melrazo.misc.di

import com.melrazo.core.domain.services.GroupsService
import com.melrazo.misc.data.service.GroupsServiceImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val serviceModule = module {
    singleOf(::GroupsServiceImpl) { bind<GroupsService>() }
}
