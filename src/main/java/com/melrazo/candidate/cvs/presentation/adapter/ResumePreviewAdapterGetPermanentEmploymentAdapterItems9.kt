/*
 * Binds a ResourcesRepo so that an Int resource id can be resolved to its String through a
 * Function1.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems9(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResourcesRepo::class.java,
  "getString",
  "getString(I)Ljava/lang/String;",
  0
), Function1<Int, Any?> {
  /**
   * The returned String comes straight from getString, and the receiver is cast on every call.
   */
  public override operator fun invoke(
    p0: Int,
  ): String = (this.receiver as ResourcesRepo).getString(p0)
}
