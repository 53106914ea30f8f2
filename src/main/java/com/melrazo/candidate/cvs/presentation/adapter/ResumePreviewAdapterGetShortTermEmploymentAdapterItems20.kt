/*
 * Turns a ResourcesRepo into an (Int) -> String function for resolving string ids.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ResourcesRepo::getString.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems20(target: Any?) : FunctionReferenceImpl(
  1, target, ResourcesRepo::class.java, "getString",
  "getString(I)Ljava/lang/String;", 0,
), (Int) -> Any? {

  /**
   * The id goes straight to getString, so its valid range and missing-id behaviour are those of
   * ResourcesRepo.
   */
  override fun invoke(id: Int): String {
    return (receiver as ResourcesRepo).getString(id)
  }
}
