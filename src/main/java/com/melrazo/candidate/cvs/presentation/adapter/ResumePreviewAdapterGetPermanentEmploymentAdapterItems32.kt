/*
 * Turns a bound Listener into a one-argument callback that hands a possibly null RelocationModel
 * to clickRelocationItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.regions.RelocationModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems32(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickRelocationItem",
  "clickRelocationItem(Lcom/melrazo/core/domain/models/regions/RelocationModel;)V",
  0
), Function1<RelocationModel?, Any?> {
  /**
   * A null argument is passed through unchanged; the arity of 1 given to the constructor matches
   * this single parameter.
   */
  public override operator fun invoke(
    p0: RelocationModel?,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).clickRelocationItem(p0)
  }
}
