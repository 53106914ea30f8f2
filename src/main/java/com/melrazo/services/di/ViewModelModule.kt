/*
 * Registers how Koin builds each services-screen view model, as one module that the app's Koin
 * setup has to load before any of these view models can be resolved. Every entry is a factory, so
 * each request builds a fresh instance and nothing is cached or shared between requests. Each
 * constructor argument is filled by a get() that looks the dependency up by type, so repositories,
 * the navigation manager, the Application and the APIs must be registered in other loaded modules.
 * Screen-specific values such as a plan, a course, a tab or an id must be available by type when
 * the view model is requested.
 */
package com.melrazo.services.di

import android.app.Application

import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.extension.AppFolders
import com.melrazo.dictionary.api.real.NetworkDictionaryApi
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.data.usecase.DocRequestFilterUseCase
import com.melrazo.services.data.usecase.EkpStatementFilterUseCase
import com.melrazo.services.data.usecase.GetEkpCourseFilterUseCase
import com.melrazo.services.data.usecase.StatementFilterUseCase
import com.melrazo.services.data.usecase.UserRegionUseCase
import com.melrazo.services.data.usecase.appeal.AppealPlannedServicesUseCase
import com.melrazo.services.data.usecase.appeal.AppealProfileGroupsUseCase
import com.melrazo.services.data.usecase.appeal.AppealSuitableJobsUseCase
import com.melrazo.services.data.usecase.appeal.AppealVisitsUseCase
import com.melrazo.services.presentation.individual_plan_services.IndividualPlanServicesViewModel
import com.melrazo.services.presentation.profiling.ProfilingViewModel
import com.melrazo.services.presentation.viewmodel.CertificatesAndExtractsViewModel
import com.melrazo.services.presentation.viewmodel.DownloadFormFileVewModel
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModel
import com.melrazo.services.presentation.viewmodel.EducationalProgramViewModel
import com.melrazo.services.presentation.viewmodel.EducationalProgramsFilterViewModel
import com.melrazo.services.presentation.viewmodel.EducationalProgramsViewModel
import com.melrazo.services.presentation.viewmodel.IndividualPlanAppealViewModel
import com.melrazo.services.presentation.viewmodel.IndividualPlanViewModel
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramViewModel
import com.melrazo.services.presentation.viewmodel.ServicesSignInViewModel
import com.melrazo.services.presentation.viewmodel.ServicesViewModel
import com.melrazo.services.presentation.viewmodel.docrequests.DocRequestFilterViewModel
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementFilterViewModel
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementsViewModel
import com.melrazo.services.presentation.viewmodel.mycalendar.MyCalendarViewModel
import com.melrazo.services.presentation.viewmodel.plans.IndividualPlansViewModel
import com.melrazo.services.presentation.viewmodel.statements.StatementFilterViewModel
import com.melrazo.services.presentation.viewmodel.statements.StatementsViewModel
import com.melrazo.services.presentation.viewmodel.support.SupportMeasuresViewModel

import org.koin.dsl.module

/**
 * Resolving a view model whose dependency is registered nowhere and not supplied by the caller
 * fails at injection time, not when this module loads.
 */
val viewModelModule = module {
    factory {
        ServicesViewModel(
            appRepo = get(),
            authRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }
    // section is resolved by type like the repositories, so it must be registered or
    // supplied by the caller.
    factory {
        ServicesSignInViewModel(
            section = get(),
            appRepo = get(),
            authRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }
    factory {
        EducationalProgramsViewModel(
            servicesRepo = get(),
            resourcesRepo = get(),
            authRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }
    // params is resolved by type, so the filter parameters must be on hand when this view model is
    // requested. The explicit type arguments make the lookups ask for exactly RegionsRepo and
    // GetEkpCourseFilterUseCase.
    factory {
        EducationalProgramsFilterViewModel(
            params = get(),
            resourcesRepo = get(),
            regionsRepo = get<RegionsRepo>(),
            getEkpCourseFilterUseCase = get<GetEkpCourseFilterUseCase>(),
            navigationManager = get()
        )
    }
    // model and params are resolved by their types, so both must be available when the
    // view model is requested.
    factory {
        EducationalProgramViewModel(
            model = get(),
            params = get(),
            servicesRepo = get(),
            appRepo = get(),
            resourcesRepo = get(),
            authRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }
    // initialTab is resolved by type, and regionUseCase is looked up as UserRegionUseCase, the same use case
    // SupportMeasuresViewModel receives.
    factory {
        CertificatesAndExtractsViewModel(
            initialTab = get(),
            servicesRepo = get(),
            authRepo = get(),
            regionUseCase = get<UserRegionUseCase>(),
            resourcesRepo = get(),
            navigationManager = get()
        )
    }
    factory {
        IndividualPlansViewModel(
            servicesRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }
    // plan is resolved by type. servicesApi is looked up as ServicesApi, so a ServicesApi
    // definition must be registered.
    factory {
        IndividualPlanViewModel(
            plan = get(),
            servicesRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            servicesApi = get<ServicesApi>(),
            app = get()
        )
    }

    // plan is requested as IndividualPlanItem, so that item must be available by type when
    // this view model is requested. The four appeal use cases are each looked up by their own
    // class.
    factory {
        IndividualPlanAppealViewModel(
            resourcesRepo = get(),
            navigationManager = get(),
            appealProfileGroupsUseCase = get<AppealProfileGroupsUseCase>(),
            appealVisitsUseCase = get<AppealVisitsUseCase>(),
            appealPlannedServicesUseCase = get<AppealPlannedServicesUseCase>(),
            appealSuitableJobsUseCase = get<AppealSuitableJobsUseCase>(),
            servicesApi = get<ServicesApi>(),
            plan = get<IndividualPlanItem>(),
            app = get<Application>()
        )
    }
    // The id is found by asking for a String, so a single String must be available by type when
    // this view model is requested.
    factory {
        IndividualPlanServicesViewModel(planId = get<String>(), servicesRepo = get())
    }
    factory {
        StatementsViewModel(
            servicesRepo = get(),
            statementStatesRepo = get(),
            navigationManager = get()
        )
    }
    // The three filter view models below receive the same navigation dependency. Each gets its own
    // filter use case, named by an explicit type argument.
    factory {
        StatementFilterViewModel(navigationManager = get(), statementFilterUseCase = get<StatementFilterUseCase>())
    }
    factory {
        DocRequestFilterViewModel(
            navigationManager = get(),
            docRequestFilterUseCase = get<DocRequestFilterUseCase>()
        )
    }
    factory {
        EkpStatementFilterViewModel(
            navigationManager = get(),
            ekpStatementFilterUseCase = get<EkpStatementFilterUseCase>()
        )
    }
    factory {
        EkpStatementsViewModel(servicesRepo = get(), navigationManager = get())
    }
    // networkDictionaryApi is looked up as NetworkDictionaryApi. DynamicFormViewModel uses the same
    // lookup.
    factory {
        SupportMeasuresViewModel(
            servicesRepo = get(),
            userRegionUseCase = get<UserRegionUseCase>(),
            resourcesRepo = get(),
            navigationManager = get(),
            networkDictionaryApi = get<NetworkDictionaryApi>(),
            app = get()
        )
    }
    // formInfo is resolved by type, so the form description must be available when the form view model
    // is requested. gson, draftsRepo and profOrientationUrlFactory must also be
    // registered.
    factory {
        DynamicFormViewModel(
            formInfo = get(),
            gson = get(),
            formApi = get<IFormsApi>(),
            servicesRepo = get(),
            resourcesRepo = get(),
            networkDictionaryApi = get<NetworkDictionaryApi>(),
            navigationManager = get(),
            draftsRepo = get(),
            profOrientationUrlFactory = get(),
        )
    }
    // appFolders is looked up as AppFolders and formApi as IFormsApi. downloadFormFileDTO must be available by type, as
    // for DynamicFormViewModel.
    factory {
        DownloadFormFileVewModel(
            resourcesRepo = get(),
            appFolders = get<AppFolders>(),
            formApi = get<IFormsApi>(),
            navigationManager = get(),
            downloadFormFileDTO = get(),
        )
    }
    factory {
        MyCalendarViewModel(
            servicesRepo = get(),
            navigationManager = get(),
            gson = get()
        )
    }
    // regionCode is resolved by type, so it must be available when the profiling view model is
    // requested.
    factory {
        ProfilingViewModel(
            regionCode = get(),
            servicesRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
        )
    }
    // courseId is resolved by its inferred parameter type, so it must be available by that type when
    // this view model is requested.
    factory {
        RatingEducationProgramViewModel(
            servicesRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            courseId = get()
        )
    }
}
