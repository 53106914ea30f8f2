/*
 * Wraps the listener as a callback that takes a nullable course model and forwards it, null
 * included, to clickCourseItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CourseModel

internal class CourseItemClick(private val listener: ResumePreviewAdapter.Listener) : (CourseModel?) -> Unit {

    override fun invoke(model: CourseModel?) {
        listener.clickCourseItem(model)
    }
}
