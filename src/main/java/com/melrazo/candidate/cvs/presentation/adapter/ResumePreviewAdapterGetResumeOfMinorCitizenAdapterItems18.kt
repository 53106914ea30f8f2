/*
 * Binds a ResourcesRepo as a Function1 that resolves an Int resource id to its String through
 * getString.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems18(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResourcesRepo::class.java,
  "getString",
  "getString(I)Ljava/lang/String;",
  0
), Function1<Int, Any?> {
  /**
   * The result is exactly what getString returns, and the receiver is cast on every call.
   */
  public override operator fun invoke(
    p0: Int,
  ): String = (this.receiver as ResourcesRepo).getString(p0)
}
