/*
 * Exposes ResourcesRepo.getString as an (Int) -> String value, so text lookup can be passed around
 * as a function.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ResourcesRepo::getString.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems22(target: Any?) : FunctionReferenceImpl(
  1, target, ResourcesRepo::class.java, "getString",
  "getString(I)Ljava/lang/String;", 0,
), (Int) -> Any? {

  /**
   * Nothing is cached; every call asks the repository again.
   */
  override fun invoke(id: Int): String {
    return (receiver as ResourcesRepo).getString(id)
  }
}
