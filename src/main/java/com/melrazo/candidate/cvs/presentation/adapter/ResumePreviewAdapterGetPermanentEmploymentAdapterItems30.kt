/*
 * Wraps a bound receiver as a function from an Int resource id to a String by forwarding each call
 * to ResourcesRepo.getString.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems30(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  ResourcesRepo::class.java,
  "getString",
  "getString(I)Ljava/lang/String;",
  0
), Function1<Int, Any?> {
  /**
   * The receiver is cast on every call, so a wrong-typed receiver fails only here.
   */
  public override operator fun invoke(
    p0: Int,
  ): String = (this.receiver as ResourcesRepo).getString(p0)
}
