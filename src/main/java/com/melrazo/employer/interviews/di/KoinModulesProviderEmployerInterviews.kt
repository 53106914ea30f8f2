/*
 * Exposes the interviews feature's Koin modules, which is only viewModelModule.
 */
package com.melrazo.employer.interviews.di

import org.koin.core.module.Module

object KoinModulesProviderEmployerInterviews {
    val list: List<Module>
        get() = listOf(viewModelModule)
}
