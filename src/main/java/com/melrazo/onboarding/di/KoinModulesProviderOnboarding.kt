/*
 * Contributes no Koin modules: every read returns an empty module list.
 */
package com.melrazo.onboarding.di

import org.koin.core.module.Module

object KoinModulesProviderOnboarding {

    val list get() = emptyList<Module>()

}
