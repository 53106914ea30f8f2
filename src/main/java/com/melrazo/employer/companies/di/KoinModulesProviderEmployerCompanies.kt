/*
 * Returns this feature's Koin modules as a list holding only viewModelModule.
 */
package com.melrazo.employer.companies.di

import org.koin.core.module.Module

object KoinModulesProviderEmployerCompanies {

    val list: List<Module> get() = listOf(viewModelModule)
}
