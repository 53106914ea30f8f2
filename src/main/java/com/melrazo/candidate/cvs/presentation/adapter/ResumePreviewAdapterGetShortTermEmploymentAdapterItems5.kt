/*
 * Wraps a ResourcesRepo as an (Int) -> String function for looking up strings by id.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ResourcesRepo::getString.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems5(target: Any?) : FunctionReferenceImpl(
  1, target, ResourcesRepo::class.java, "getString",
  "getString(I)Ljava/lang/String;", 0,
), (Int) -> Any? {

  /**
   * Arity 1 in the constructor matches this single id parameter.
   */
  override fun invoke(id: Int): String {
    return (receiver as ResourcesRepo).getString(id)
  }
}
