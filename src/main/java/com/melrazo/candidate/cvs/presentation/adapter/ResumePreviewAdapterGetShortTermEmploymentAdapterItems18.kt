/*
 * Adapts a Listener into a one-argument callback that forwards a nullable CourseModel to its
 * course-item click handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CourseModel

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickCourseItem.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems18(target: Any?) : FunctionReferenceImpl(
  1, target, ResumePreviewAdapter.Listener::class.java, "clickCourseItem",
  "clickCourseItem(Lcom/melrazo/core/domain/models/cv/CourseModel;)V", 0,
), (CourseModel?) -> Any? {

  /**
   * A null model is passed through unchanged, with no check before the Listener call.
   */
  override fun invoke(model: CourseModel?) {
    (receiver as ResumePreviewAdapter.Listener).clickCourseItem(model)
  }
}
