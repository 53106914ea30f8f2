/*
 * Registers Koin factory definitions that build each data-layer use case from DAOs, repositories,
 * an API and app services resolved from the container. Every definition is a factory, so each
 * injection gets a fresh use case instance, while the dependencies it receives keep whatever scope
 * their own modules give them. Dependencies are looked up only when a use case is requested, so
 * the order of definitions here does not matter, but the modules providing them must be loaded by
 * then.
 */
package com.melrazo.core.di

import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.network.service.api.EducationApi
import com.melrazo.core.data.usecase.DownloadUseCase
import com.melrazo.core.data.usecase.GetCvsUseCase
import com.melrazo.core.data.usecase.GetInstituteNamesUseCase
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetMetroEnabledUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.GetSalaryBySkillsUseCase
import com.melrazo.core.data.usecase.GetTypicalPositionUseCase
import com.melrazo.core.data.usecase.GetVacanciesUseCase
import com.melrazo.core.data.usecase.UpdateCvUseCase
import com.melrazo.core.data.usecase.UpdateVacancyUseCase
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.MetroRepo
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.SocialProtectedRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import org.koin.dsl.module

/**
 * Marked internal, so this module value is visible only inside its own Kotlin module; each
 * get<T>() below throws a Koin resolution error at injection time if no definition for T is
 * loaded.
 */
internal val useCaseModule = module {
  factory {
    GetCvsUseCase(
      dao = get<CvsDao>(),
      usersRepo = get<UsersRepo>()
    )
  }
  factory {
    GetVacanciesUseCase(
      dao = get<VacanciesDao>(),
      usersRepo = get<UsersRepo>()
    )
  }
  // The CV and vacancy update use cases take the same set of collaborators: their own DAO and repo
  // plus the shared app, resources, network and navigation services.
  factory {
    UpdateCvUseCase(
      dao = get<CvsDao>(),
      repo = get<CvsRepo>(),
      appRepo = get<AppRepo>(),
      resourcesRepo = get<ResourcesRepo>(),
      networkProvider = get<NetworkProvider>(),
      navigationManager = get<NavigationManager>()
    )
  }
  factory {
    UpdateVacancyUseCase(
      dao = get<VacanciesDao>(),
      repo = get<VacanciesRepo>(),
      appRepo = get<AppRepo>(),
      resourcesRepo = get<ResourcesRepo>(),
      networkProvider = get<NetworkProvider>(),
      navigationManager = get<NavigationManager>()
    )
  }
  // Takes five separate repositories, so all five must be resolvable before this use case can be
  // built.
  factory {
    DownloadUseCase(
      metroRepo = get<MetroRepo>(),
      regionsRepo = get<RegionsRepo>(),
      nationalitiesRepo = get<NationalitiesRepo>(),
      professionsRepo = get<ProfessionsRepo>(),
      socialProtectedRepo = get<SocialProtectedRepo>()
    )
  }
  // Four use cases below all take ProfessionsRepo.
  factory {
    GetTypicalPositionUseCase(
      professionsRepo = get<ProfessionsRepo>()
    )
  }
  factory {
    GetMetroEnabledUseCase(
      metroRepo = get<MetroRepo>()
    )
  }
  factory {
    GetMedianSalaryUseCase(
      professionsRepo = get<ProfessionsRepo>()
    )
  }
  factory {
    GetSalaryBySkillsUseCase(
      professionsRepo = get<ProfessionsRepo>()
    )
  }
  factory {
    GetRecommendedSkillsUseCase(
      professionsRepo = get<ProfessionsRepo>()
    )
  }
  factory {
    // This is the only use case here that gets an API interface directly rather than a repo or
    // DAO.
    GetInstituteNamesUseCase(
      api = get<EducationApi>()
    )
  }
}
