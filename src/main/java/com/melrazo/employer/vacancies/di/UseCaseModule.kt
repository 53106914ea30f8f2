/*
 * Koin module that registers the vacancy use cases as factories, so every injection builds a fresh
 * instance whose constructor arguments Koin resolves by type through get().
 */
package com.melrazo.employer.vacancies.di

import com.melrazo.employer.vacancies.data.usecase.CreateVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.DeleteVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.GetVacancyNamesUseCase
import com.melrazo.employer.vacancies.data.usecase.GetVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SaveLocalVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SyncVacanciesUseCase
import org.koin.dsl.module

internal val useCaseModule = module {
  factory { CreateVacancyUseCase(get(), get()) }
  factory { DeleteVacancyUseCase(get(), get(), get(), get(), get()) }
  factory { GetVacancyNamesUseCase(get()) }
  factory { GetVacancyUseCase(get(), get(), get()) }
  factory { SaveLocalVacancyUseCase(get(), get()) }
  factory { SyncVacanciesUseCase(get(), get(), get()) }
}
