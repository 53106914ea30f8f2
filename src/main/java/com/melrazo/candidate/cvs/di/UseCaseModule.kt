/*
 * Koin module that registers the CV use cases and the photo update use case as factories, so every
 * injection builds a fresh instance whose constructor arguments Koin resolves by type through
 * get().
 */
package com.melrazo.candidate.cvs.di

import com.melrazo.candidate.cvs.data.use_case.CreateCvUseCase
import com.melrazo.candidate.cvs.data.use_case.DeleteCvUseCase
import com.melrazo.candidate.cvs.data.use_case.GetCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SaveLocalCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SyncCvsUseCase
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import org.koin.dsl.module

val useCaseModule = module {
  factory { CreateCvUseCase(get(), get()) }
  // Each get() is resolved from definitions in other modules, so all five dependencies must be
  // registered there.
  factory { DeleteCvUseCase(get(), get(), get(), get(), get()) }
  factory { GetCvUseCase(get(), get(), get()) }
  factory { SaveLocalCvUseCase(get(), get()) }
  factory { SyncCvsUseCase(get(), get(), get()) }
  factory { UpdatePhotoUseCase(get(), get(), get()) }
}
