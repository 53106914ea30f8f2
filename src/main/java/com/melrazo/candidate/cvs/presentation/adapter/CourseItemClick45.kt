/*
 * Passes a nullable CourseModel, including null, straight to the listener's clickCourseItem method
 * without any check.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CourseModel

private class CourseItemClick45(private val listener: ResumeCreateAdapter.Listener) : (CourseModel?) -> Unit {
    override fun invoke(model: CourseModel?) = listener.clickCourseItem(model)
}
