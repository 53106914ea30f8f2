/*
 * Tells Koin how to build each employer-side view model for vacancies, companies, managers, video
 * interviews and tests. Every entry is a factory, so each request creates a new view model and no
 * instance is shared between screens. Repositories, use cases, the navigation manager and the
 * context are resolved by type from other loaded definitions. The vacancy step screens also need a
 * screen model, and most also need a showErrorFields flag; the caller supplies these for each request.
 */
package com.melrazo.employer.vacancies.di

import com.melrazo.employer.vacancies.presentation.viewmodel.CompanyManagersViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.CompanyRegistrationInEsiaViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.CompanyTestsViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.CreateCompanyTestViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.EmployerVacanciesViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.ProfstandardGeneralWorkFunctionsViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.SignInEmailViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacanciesViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyBasicInformationViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyContactInformationViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateVideoInterviewViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyDetailsViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyManagersViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPositionRequirementsViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPositionResponsibilitiesViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPreviewViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancySocialPackageViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyTaskInformationViewModel
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyVideoInterviewListViewModel
import org.koin.dsl.module

/**
 * These definitions can be resolved only after this module is loaded into Koin; until then every
 * get() for these view models fails.
 */
val viewModelModule = module {
    // A factory calls its lambda on every request, so a new SignInEmailViewModel is built each
    // time.
    factory {
        SignInEmailViewModel(
            resourcesRepo = get(),
            app = get()
        )
    }

    // Takes the auth repository and navigation manager but no use cases.
    factory {
        EmployerVacanciesViewModel(
            authRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }

    // Gets the use cases for reading, syncing, creating, updating and deleting vacancies, so this
    // view model can drive the whole list lifecycle.
    factory {
        VacanciesViewModel(
            appRepo = get(),
            authRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            getVacanciesUseCase = get(),
            syncVacanciesUseCase = get(),
            createVacancyUseCase = get(),
            updateVacancyUseCase = get(),
            deleteVacancyUseCase = get(),
            app = get()
        )
    }

    // Has no screen-model or edit-flag argument, so it can be resolved without injection
    // parameters, unlike the preview and step view models below.
    factory {
        VacancyCreateViewModel(
            networkProvider = get(),
            appRepo = get(),
            authRepo = get(),
            professionsRepo = get(),
            educationRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            updatePhotoUseCase = get(),
            getVacancyNamesUseCase = get(),
            getMetroEnabledUseCase = get(),
            getTypicalPositionUseCase = get(),
            getMedianSalaryUseCase = get(),
            getVacancyUseCase = get(),
            saveLocalVacancyUseCase = get(),
            createVacancyUseCase = get(),
            getRecommendedSkillsUseCase = get()
        )
    }
    // Screen models and showErrorFields flags are resolved by get() from the injection parameters
    factory {
        // The vacancy under preview comes from the caller. It is the only argument here that the
        // graph does not provide, and it must be passed on every request.
        VacancyPreviewViewModel(
            model = get(),
            networkProvider = get(),
            appRepo = get(),
            authRepo = get(),
            professionsRepo = get(),
            educationRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            getVacancyUseCase = get(),
            saveLocalVacancyUseCase = get(),
            createVacancyUseCase = get(),
            updateVacancyUseCase = get(),
            getMedianSalaryUseCase = get(),
            getRecommendedSkillsUseCase = get()
        )
    }

    // This and the following step view models pair a section model with showErrorFields. Both come from the
    // caller, so one screen's data never reaches another screen's instance.
    factory {
        VacancyBasicInformationViewModel(
            model = get(),
            showErrorFields = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            getMetroEnabledUseCase = get(),
            getVacancyNamesUseCase = get(),
            getTypicalPositionUseCase = get()
        )
    }
    // Unlike the basic-information step, this step gets updatePhotoUseCase and professionsRepo,
    // but no vacancy-name or typical-position use cases.
    factory {
        VacancyTaskInformationViewModel(
            model = get(),
            showErrorFields = get(),
            professionsRepo = get(),
            resourcesRepo = get(),
            updatePhotoUseCase = get(),
            getMetroEnabledUseCase = get(),
            navigationManager = get()
        )
    }
    // Needs only its section model, the showErrorFields flag and navigation, with no repository or use case.
    factory {
        VacancyPositionResponsibilitiesViewModel(
            model = get(),
            showErrorFields = get(),
            navigationManager = get()
        )
    }
    // Adds educationRepo to the usual section model and showErrorFields flag.
    factory {
        VacancyPositionRequirementsViewModel(
            model = get(),
            showErrorFields = get(),
            educationRepo = get(),
            navigationManager = get()
        )
    }
    // getMedianSalaryUseCase is the only use case this step receives.
    factory {
        VacancyDetailsViewModel(
            model = get(),
            showErrorFields = get(),
            navigationManager = get(),
            getMedianSalaryUseCase = get()
        )
    }
    factory {
        VacancySocialPackageViewModel(
            model = get(),
            showErrorFields = get(),
            navigationManager = get()
        )
    }
    factory {
        VacancyContactInformationViewModel(
            model = get(),
            showErrorFields = get(),
            navigationManager = get()
        )
    }

    // Built from the company repository and context only, with no navigation manager.
    factory {
        CompanyManagersViewModel(
            companyRepo = get(),
            app = get()
        )
    }

    // Needs both the users and company repositories.
    factory {
        CompanyRegistrationInEsiaViewModel(
            usersRepo = get(),
            companyRepo = get(),
            app = get()
        )
    }

    factory {
        VacancyManagersViewModel(
            usersRepo = get(),
            app = get()
        )
    }

    // Has no per-screen argument, so it resolves from the graph alone.
    factory {
        VacancyVideoInterviewListViewModel(
            companyScriptsRepo = get(),
            resourcesRepo = get(),
            navigationManager = get()
        )
    }
    // companyScriptModel is supplied per request, like the vacancy step models, so each creation
    // screen gets its own script.
    factory {
        VacancyCreateVideoInterviewViewModel(
            model = get(),
            companyScriptsRepo = get(),
            resourcesRepo = get(),
            navigationManager = get()
        )
    }

    // The only test screen that gets networkProvider and navigationManager.
    factory {
        CompanyTestsViewModel(
            networkProvider = get(),
            companyTestsRepo = get(),
            resourcesRepo = get(),
            navigationManager = get(),
            app = get()
        )
    }

    // Gets no navigation manager, unlike the test list screen.
    factory {
        CreateCompanyTestViewModel(
            companyTestsRepo = get(),
            resourcesRepo = get(),
            app = get()
        )
    }

    // Takes positionResponsibilities from the caller, like the responsibilities step, but it has
    // no showErrorFields flag, so the caller passes only the section model.
    factory {
        ProfstandardGeneralWorkFunctionsViewModel(
            model = get(),
            professionsRepo = get(),
            resourcesRepo = get(),
            navigationManager = get()
        )
    }
}
