/*
 * Wraps a bound Listener so that a nullable EducationModel can be handed to clickEducationItem
 * through a Function1.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.EducationModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems17(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickEducationItem",
  "clickEducationItem(Lcom/melrazo/core/domain/models/cv/EducationModel;)V",
  0
), Function1<EducationModel?, Any?> {
  /**
   * Null is forwarded unchanged, and the receiver cast happens on every call.
   */
  public override operator fun invoke(
    p0: EducationModel?,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).clickEducationItem(p0)
  }
}
