/*
 * Turns a bound Listener into a one-argument callback that passes a nullable WorkHistoryModel to
 * clickWorkHistoryItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.WorkHistoryModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems11(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickWorkHistoryItem",
  "clickWorkHistoryItem(Lcom/melrazo/core/domain/models/cv/WorkHistoryModel;)V",
  0
), Function1<WorkHistoryModel?, Any?> {
  /**
   * Null reaches the listener unchanged, so clickWorkHistoryItem must accept a missing item.
   */
  public override operator fun invoke(
    p0: WorkHistoryModel?,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).clickWorkHistoryItem(p0)
  }
}
