/*
 * Converts a bound Listener into a one-argument callback that forwards a nullable
 * MinorEducationStatus to setMinorEducationStatus.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.MinorEducationStatus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems16(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "setMinorEducationStatus",
  "setMinorEducationStatus(Lcom/melrazo/core/data/network/enums/MinorEducationStatus;)V",
  0
), Function1<MinorEducationStatus?, Any?> {
  /**
   * A null status is passed straight through, and the arity of 1 in the constructor matches this
   * one parameter.
   */
  public override operator fun invoke(
    p0: MinorEducationStatus?,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).setMinorEducationStatus(p0)
  }
}
