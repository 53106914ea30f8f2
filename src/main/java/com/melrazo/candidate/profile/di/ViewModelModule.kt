/*
 * Registers a Koin module that tells the container how to build each profile-screen view model.
 * Every definition is a factory, so each request produces a new instance, and its constructor
 * arguments are looked up by type from the same container at that moment. Shared services such as
 * the navigation manager, repositories and use cases come from whatever definitions the container
 * holds for those types, so their lifetime is decided there, not here. Per-screen data types such
 * as the Params and ProfileModel classes are looked up by type too, so they must be resolvable
 * when the factory runs or creation throws. The module has no effect until it is loaded into a
 * started Koin application.
 */
package com.melrazo.candidate.profile.di

import android.app.Application
import com.melrazo.candidate.profile.data.usecase.GetRecommendedProfessionsUseCase
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.AdditionalEducationParams
import com.melrazo.candidate.profile.domain.models.BasicInformationParams
import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import com.melrazo.candidate.profile.domain.models.CertificatesParams
import com.melrazo.candidate.profile.domain.models.ChildProfileModel
import com.melrazo.candidate.profile.domain.models.CompetitionsParams
import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import com.melrazo.candidate.profile.domain.models.EducationParams
import com.melrazo.candidate.profile.domain.models.EducationProfileModel
import com.melrazo.candidate.profile.domain.models.LanguagesParams
import com.melrazo.candidate.profile.domain.models.OtherDocumentsParams
import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel
import com.melrazo.candidate.profile.domain.models.RecommendationsParams
import com.melrazo.candidate.profile.domain.models.SkillsParams
import com.melrazo.candidate.profile.domain.models.SocialStatusParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.candidate.profile.presentation.viewmodel.ChildDetailsViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileBasicInformationViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileCertificateViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileCompetitionsViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileCourseViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileEducationViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileLanguageViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileOtherDocumentsViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfilePreviewViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileRecommendationViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileResumeSelectViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileSkillsViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileSocialStatusViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileWorkExperienceViewModel
import com.melrazo.candidate.profile.presentation.viewmodel.ZagsViewModel
import com.melrazo.core.data.usecase.GetCvsUseCase
import com.melrazo.core.data.usecase.GetInstituteNamesUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import org.koin.dsl.module

/**
 * Arguments are passed by name, so their order does not matter. Changing the type argument of a
 * get call changes which container definition is resolved.
 */
val viewModelModule = module {
    // Because this is a factory, each resolution builds a fresh preview view model, and this
    // module carries no state between screens. This definition pulls nine dependencies, including
    // three different use case types.
    factory {
        ProfilePreviewViewModel(
            authRepo = get<AuthRepo>(),
            professionsRepo = get<ProfessionsRepo>(),
            profileRepo = get<ProfileRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            educationRepo = get<EducationRepo>(),
            getCvsUseCase = get<GetCvsUseCase>(),
            updateProfileUseCase = get<UpdateProfileUseCase>(),
            getRecommendedProfessionsUseCase = get<GetRecommendedProfessionsUseCase>(),
            navigationManager = get<NavigationManager>()
        )
    }
    // Application is resolved from the container. Koin's Android setup registers it when
    // androidContext is supplied at startup; without that, this resolution fails.
    factory {
        ProfileResumeSelectViewModel(
            resourcesRepo = get<ResourcesRepo>(),
            getCvsUseCase = get<GetCvsUseCase>(),
            navigationManager = get<NavigationManager>(),
            app = get<Application>()
        )
    }
    // Takes both the photo use case and the profile update use case.
    factory {
        ProfileBasicInformationViewModel(
            params = get<BasicInformationParams>(),
            profileRepo = get<ProfileRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updatePhotoUseCase = get<UpdatePhotoUseCase>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // Takes both a params object and a profile model. Each is resolved by its own type, so both
    // need their own definitions in the container.
    factory {
        ProfileWorkExperienceViewModel(
            workExperienceParams = get<WorkExperienceParams>(),
            model = get<WorkExperienceProfileModel>(),
            usersRepo = get<UsersRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // EducationRepo and GetInstituteNamesUseCase are both resolved on every creation, next to the
    // usual navigation and update dependencies.
    factory {
        ProfileEducationViewModel(
            model = get<EducationProfileModel>(),
            educationParams = get<EducationParams>(),
            educationRepo = get<EducationRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            getInstituteNamesUseCase = get<GetInstituteNamesUseCase>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // Fed AdditionalEducationParams as its params, so any change to that type reaches this view
    // model.
    factory {
        ProfileCourseViewModel(
            model = get<CourseProfileModel>(),
            additionalEducationParams = get<AdditionalEducationParams>(),
            usersRepo = get<UsersRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // Besides the shared navigation and update dependencies, it receives the Application, as the
    // resume select and registry view models do.
    factory {
        ProfileSkillsViewModel(
            params = get<SkillsParams>(),
            professionsRepo = get<ProfessionsRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>(),
            app = get<Application>()
        )
    }
    // The languages argument uses get() with no type argument, so Kotlin infers the type from the
    // constructor parameter. If that parameter's type changes, a different definition is looked up
    // without any edit here.
    factory {
        ProfileLanguageViewModel(
            languagesParams = get<LanguagesParams>(),
            model = get<LanguageLevelModel>(),
            exclusionLanguageCodes = get(),
            professionsRepo = get<ProfessionsRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // Same shape as the work experience definition: params, model, UsersRepo, resources,
    // navigation and the profile update use case.
    factory {
        ProfileCertificateViewModel(
            certificatesParams = get<CertificatesParams>(),
            model = get<CertificateProfileModel>(),
            usersRepo = get<UsersRepo>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // Needs only its params plus the shared resources, navigation and update services, with no
    // separate model object.
    factory {
        ProfileOtherDocumentsViewModel(
            params = get<OtherDocumentsParams>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // Built like the other documents definition, from a params object and the three shared
    // services.
    factory {
        ProfileSocialStatusViewModel(
            params = get<SocialStatusParams>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
    // The only screen definition here with no update use case. It gets just a child model plus
    // resources and navigation.
    factory {
        ChildDetailsViewModel(
            model = get<ChildProfileModel>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>()
        )
    }
    // Depends only on ProfileRepo and Application, with no navigation manager, params or model.
    factory {
        ZagsViewModel(
            profileRepo = get<ProfileRepo>(),
            app = get<Application>()
        )
    }
    // The trailing comma after updateProfileUseCase is allowed by Kotlin and has no effect on resolution.
    factory {
        ProfileRecommendationViewModel(
            model = get<RecommendationProfileModel>(),
            recommendationsParams = get<RecommendationsParams>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>(),
        )
    }
    // Like the social status definition, built from its params and the three shared services, each
    // resolved fresh per creation.
    factory {
        ProfileCompetitionsViewModel(
            params = get<CompetitionsParams>(),
            resourcesRepo = get<ResourcesRepo>(),
            navigationManager = get<NavigationManager>(),
            updateProfileUseCase = get<UpdateProfileUseCase>()
        )
    }
}
