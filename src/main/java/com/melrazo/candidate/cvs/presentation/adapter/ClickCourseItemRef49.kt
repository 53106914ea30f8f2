/*
 * Adapts a ResumeCreateAdapter.Listener into a one-argument callback that reports a CourseModel
 * through clickCourseItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CourseModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickCourseItemRef49(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickCourseItem",
        "clickCourseItem(Lcom/melrazo/core/domain/models/cv/CourseModel;)V",
        0
    ), Function1<CourseModel?, Any?> {
    /**
     * The course model may be null, and it is forwarded to the bound listener without a check.
     */
    override fun invoke(p: CourseModel?) {
        (this.receiver as ResumeCreateAdapter.Listener).clickCourseItem(p)
    }
}
