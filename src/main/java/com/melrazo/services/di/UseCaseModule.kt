/*
 * Registers the filter, region and appeal use cases with Koin as factory bindings, so screens and
 * other components can ask the container for them instead of building them by hand.
 */
package com.melrazo.services.di

import com.melrazo.services.data.usecase.DocRequestFilterUseCase
import com.melrazo.services.data.usecase.EkpStatementFilterUseCase
import com.melrazo.services.data.usecase.GetEkpCourseFilterUseCase
import com.melrazo.services.data.usecase.StatementFilterUseCase
import com.melrazo.services.data.usecase.UserRegionUseCase
import com.melrazo.services.data.usecase.appeal.AppealPlannedServicesUseCase
import com.melrazo.services.data.usecase.appeal.AppealProfileGroupsUseCase
import com.melrazo.services.data.usecase.appeal.AppealSuitableJobsUseCase
import com.melrazo.services.data.usecase.appeal.AppealVisitsUseCase

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The bindings exist only once this module is passed to Koin at startup.
 */
val useCaseModule = module {
    // factoryOf builds a new instance on every request, filling constructor parameters from the
    // container. Nothing is shared between injections, so any state kept inside a use case lasts
    // only for that instance.
    factoryOf(::GetEkpCourseFilterUseCase)
    factoryOf(::StatementFilterUseCase)
    factoryOf(::DocRequestFilterUseCase)
    factoryOf(::UserRegionUseCase)
    factoryOf(::EkpStatementFilterUseCase)
    factoryOf(::AppealProfileGroupsUseCase)
    factoryOf(::AppealVisitsUseCase)
    factoryOf(::AppealPlannedServicesUseCase)
    factoryOf(::AppealSuitableJobsUseCase)
}
