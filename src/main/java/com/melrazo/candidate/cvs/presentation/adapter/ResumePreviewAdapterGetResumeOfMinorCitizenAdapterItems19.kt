/*
 * Turns a bound Listener into a one-argument callback that passes a nullable CourseModel to
 * clickCourseItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CourseModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems19(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickCourseItem",
  "clickCourseItem(Lcom/melrazo/core/domain/models/cv/CourseModel;)V",
  0
), Function1<CourseModel?, Any?> {
  /**
   * A null course is forwarded as is, so the listener must handle a missing item.
   */
  public override operator fun invoke(
    p0: CourseModel?,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).clickCourseItem(p0)
  }
}
